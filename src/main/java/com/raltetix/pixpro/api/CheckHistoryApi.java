/*
 * Retrofit calls for check history: paged lists of checked persons and of check results, and
 * deletion of a record. The two list calls post their form object as the request body and get back
 * a Page with rows and a total.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.Page;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonListPageInfoForm;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

public interface CheckHistoryApi {

    @POST("backend/medical/m/check/person/getAllCheckPerson")
    Observable<ResData<Page<DeviceCheckPersonVO>>> getAllCheckPerson(@Body DeviceCheckPersonListPageInfoForm form);

    @POST("backend/medical/m/check/result/getCheckResult")
    Observable<ResData<Page<DeviceCheckAllResultVO>>> getCheckResult(@Body DeviceCheckRecordListPageInfoForm form);

    /**
     * Unlike the list calls, this one sends recordId and delState as form-encoded fields rather
     * than a body object.
     */
    @FormUrlEncoded
    @POST("backend/medical/m/check/record/deleteCheckRecord")
    Observable<ResData<Object>> deleteCheckRecord(@Field("recordId") Integer recordId,
                                                  @Field("delState") short delState);
}
