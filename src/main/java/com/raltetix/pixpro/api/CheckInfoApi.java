/*
 * Retrofit posts that save check data: user info for a check record and a new or edited check
 * patient; each sends its form as the body and gets an Integer back inside ResData.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_info.DeviceCheckUserInfoForm;
import com.raltetix.pixpro.data.model.check_info.DeviceSaveCheckPersonForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckInfoApi {

    @POST("backend/medical/m/check/record/addCheckUserInfo")
    Observable<ResData<Integer>> addCheckUserInfo(@Body DeviceCheckUserInfoForm form);

    @POST("backend/medical/m/check/person/addOrEditCheckPatient")
    Observable<ResData<Integer>> addOrEditCheckPatient(@Body DeviceSaveCheckPersonForm form);
}
