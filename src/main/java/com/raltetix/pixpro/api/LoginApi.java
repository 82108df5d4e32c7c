/*
 * Retrofit declarations for sign-in and account handling: requesting a code for a phone, signing
 * in or registering with a secret, changing a password by old password or by phone and code,
 * logging out with a log entry, and getting an OAuth2 access token. The calls marked NeedToken:
 * false send that header with their request, while the password and logout calls send none.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.login.AccessToken;
import com.raltetix.pixpro.data.model.login.SingleStrPropForm;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {

    @Headers("NeedToken: false")
    @GET("backend/medical/m/login/valiCode")
    Observable<ResData<Object>> valiCode(@Query("phone") String phone);

    /**
     * The secret is one form field; secretSignIn and secretSignInPhone differ only in their
     * endpoint, and both yield an AccessToken.
     */
    @Headers("NeedToken: false")
    @FormUrlEncoded
    @POST("backend/medical/m/login/secretSignIn")
    Observable<ResData<AccessToken>> secretSignIn(@Field("secret") String secret);

    @Headers("NeedToken: false")
    @FormUrlEncoded
    @POST("backend/medical/m/login/secretSignInPhone")
    Observable<ResData<AccessToken>> secretSignInPhone(@Field("secret") String secret);

    @Headers("NeedToken: false")
    @FormUrlEncoded
    @POST("backend/medical/m/login/secretRegister")
    Observable<ResData<Object>> secretRegister(@Field("secret") String secret);

    @FormUrlEncoded
    @POST("backend/medical/m/login/updatePassword")
    Observable<ResData<Object>> updatePassword(@Field("oldPassword") String oldPassword,
                                               @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("backend/medical/m/login/updatePasswordByPhone")
    Observable<ResData<Object>> updatePasswordByPhone(@Field("newPassword") String newPassword,
                                                      @Field("phone") String phone,
                                                      @Field("validCode") String validCode);

    @FormUrlEncoded
    @POST("backend/medical/m/login/loginOutAndLogging")
    Observable<ResData<Object>> loginOutAndLogging(@Field("logText") String logText,
                                                   @Field("logType") String logType);

    /**
     * Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller
     * executes or enqueues it, and execute blocks the calling thread; the body is a
     * SingleStrPropForm, not form fields.
     */
    @Headers("NeedToken: false")
    @POST("backend/medical/m/login/getOAuth2AccessToken")
    Call<ResData<AccessToken>> getOAuth2AccessToken_sync(@Body SingleStrPropForm form);
}
