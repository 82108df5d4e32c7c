/*
 * OkHttp interceptor that reads every reply as a ResData envelope and refreshes the access token
 * when the server reports it invalid. Non-200 replies and non-zero business codes become
 * BusinessException. An invalid-token code triggers getNewToken, which requests a token
 * synchronously with an encrypted login ticket and saves it; the original request is then sent
 * again with the new Authorization header, and that second reply is returned as is. Successful
 * replies are rebuilt from the body text already read.
 */
package com.raltetix.pixpro.utils.retrofit;

import com.google.gson.Gson;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.login.AccessToken;
import com.raltetix.pixpro.data.model.login.SingleStrPropForm;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.exception.BusinessExceptionCode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

public class ResponseErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 请求
        Request request = chain.request();

        // 响应1
        Response response = chain.proceed(request);

        // 是否需要 token
        boolean isNeedToken;
        // A NeedToken value other than "true" (ignoring case) turns token handling off; a missing
        // or blank header means the token is needed.
        if (StringUtils.isNotBlank(request.header("NeedToken"))) {
            isNeedToken = Boolean.parseBoolean(request.header("NeedToken"));
        } else {
            isNeedToken = true;
        }

        if (response.code() != 200) {
            // The reply is closed before throwing so its connection is released.
            response.close();
            throw new BusinessException(BusinessExceptionCode.SERVER_ERROR, "服务器网络连接失败，请联系软件公司！");
        }

        // 获取之前的 body 属性
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, which is why the body is rebuilt from bodyStr at the end.
        String bodyStr = response.body().string();

        // 获取返回的结果
        ResData<?> resData = new Gson().fromJson(bodyStr, ResData.class);

        // 没填充好数据，不知作何处理，直接抛异常
        if (resData == null) {
            throw new BusinessException("服务端返回数据格式不正确！");
        }

        /*
         * 令牌失效，重新获取令牌
         */
        if (resData.getCode() == BusinessExceptionCode.ACCESS_TOKEN_INVALID) {
            // 不需要 token 的请求，直接要求重新登录
            if (!isNeedToken) {
                throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
            }

            // 获取并保存新的 token
            String newToken = this.getNewToken();
            // 此时，之前的token是错误的，则移除之前的 token,从新填充
            Request newRawRequest = chain
                    .request()
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer " + newToken)
                    .build();

            // The retried reply skips the envelope checks above, so a second invalid-token reply
            // does not trigger another refresh.
            return chain.proceed(newRawRequest);
        } else if (resData.getCode() != 0) {
            // 业务异常，直接抛异常
            throw new BusinessException(resData);
        }

        // body 被消费之后，需要从新构建 body
        return response
                .newBuilder()
                .body(ResponseBody.create(mediaType, bodyStr))
                .build();
    }

    /**
     * synchronized on this interceptor instance, so refreshes through it run one at a time; each
     * call still fetches its own token.
     */
    private synchronized String getNewToken() {
        String userCode = DeviceInfoUtil.getLoginUserCode();
        if (StringUtils.isBlank(userCode)) {
            throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
        }

        // 获取登录凭证
        String loginSecretTicketJson = LoginTokenUtil.getLoginSecretTicketJson(userCode);

        // An empty ticket means serializing or encrypting failed in LoginTokenUtil.
        if (StringUtils.isBlank(loginSecretTicketJson)) {
            throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
        }

        // A failed call, a non-success HTTP status, a non-zero code or a blank token all fall
        // through to the NEED_LOGIN exception at the end.
        try {
            // retrofit 同步发送 accessToken 请求
            Call<ResData<AccessToken>> call =
                    Network.getLoginApi()
                            .getOAuth2AccessToken_sync(new SingleStrPropForm(loginSecretTicketJson));
            retrofit2.Response<ResData<AccessToken>> response =
                    // 同步执行请求
                    call.execute();

            // 请求执行成功
            if (response.isSuccessful()) {
                ResData<AccessToken> resData = response.body();

                if (resData != null && resData.getCode() == 0) {
                    AccessToken accessToken = resData.getData();
                    if (accessToken != null && StringUtils.isNotBlank(accessToken.getAccess_token())) {
                        // 将新的 token 保存到本地
                        LoginTokenUtil.saveAccessToken(accessToken);
                        // 获取新的 token
                        return accessToken.getAccess_token();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 无用户信息异常
        throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
    }
}
