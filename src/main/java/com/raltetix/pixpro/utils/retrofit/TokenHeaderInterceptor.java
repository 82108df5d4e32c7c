/*
 * Sets "Authorization: Bearer <token>" from LoginTokenUtil.getToken on each request unless its
 * NeedToken header parses to false. header() replaces any existing Authorization value. getToken
 * throws BusinessException when no token is stored, so the request then fails before it is sent.
 */
package com.raltetix.pixpro.utils.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * 统一添加 accessToken
 */
public class TokenHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 处理请求头
        Request request = chain.request();

        // 是否需要 token
        boolean isNeedToken;
        if (StringUtils.isNotBlank(request.header("NeedToken"))) {
            isNeedToken = Boolean.parseBoolean(request.header("NeedToken"));
        } else {
            isNeedToken = true;
        }

        if (isNeedToken) {
            request = request.newBuilder()
                    // 添加请求头
                    .header("Authorization", "Bearer " + LoginTokenUtil.getToken())
                    .build();
        }

        return chain.proceed(request);
    }
}
