/*
 * Builds Retrofit clients over OkHttp with Gson conversion. buildRetrofit always adds the logging
 * interceptor and 60-second connect, read and write timeouts. When asked, it also adds the token
 * header interceptor and then the response error interceptor, and it registers the RxJava 2 call
 * adapter. buildRetrofitOld builds a simpler client with a 30-second connect timeout, a default
 * logging interceptor and no RxJava call adapter.
 */
package com.raltetix.pixpro.utils.retrofit;

import com.raltetix.pixpro.constant.CommonConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {

    /**
     * 使用自定义 interceptor 的 retrofit 客户端
     */
    public static Retrofit buildRetrofit() {
        // Default client: base URL from CommonConstant, with token handling on.
        return buildRetrofit(CommonConstant.BASE_URL, true);
    }

    // 构建 retrofit 客户端，可选是否添加 token 拦截器
    public static Retrofit buildRetrofit(String baseUrl, boolean isAddTokenHeaderInterceptor) {
        // 需要重新定义一个 okhttpClient 来构建 retrofit
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        // 连接超时
                        .connectTimeout(60, TimeUnit.SECONDS)
                        // 写超时
                        .writeTimeout(60, TimeUnit.SECONDS)
                        // 读超时
                        .readTimeout(60, TimeUnit.SECONDS)
                        // 日志打印拦截器
                        .addInterceptor(new LoggingInterceptor());

        // 统一添加 accessToken
        if (isAddTokenHeaderInterceptor) {
            // Application interceptors run in the order added. LoggingInterceptor therefore logs
            // the request before Authorization is set, and ResponseErrorInterceptor sees the
            // request after TokenHeaderInterceptor, so a retry it sends keeps its own replaced
            // header.
            builder
                    .addInterceptor(new TokenHeaderInterceptor())
                    .addInterceptor(new ResponseErrorInterceptor());
        }

        // 构建 okhttpClient
        OkHttpClient okHttpClient = builder.build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                // 加载 url
                .baseUrl(baseUrl)
                // 支持 Gson
                .addConverterFactory(GsonConverterFactory.create())
                // 支持 RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit buildRetrofitOld() {
        // 需要重新定义一个 okhttpClient 来设置超时
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(CommonConstant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
