/*
 * Retrofit calls for member data: reading user info, and two posts that send a MemberInfoForm
 * body, one to update the member version and one to update info.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.member.MemberInfoForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MemberApi {

    @GET("backend/medical/m/member/getUserInfo")
    Observable<ResData<MemberUserInfo>> getUserInfo();

    @POST("backend/medical/m/member/updateMemberVersion")
    Observable<ResData<Object>> updateMemberVersion(@Body MemberInfoForm form);

    @POST("backend/medical/m/member/updateInfo")
    Observable<ResData<Object>> updateInfo(@Body MemberInfoForm form);
}
