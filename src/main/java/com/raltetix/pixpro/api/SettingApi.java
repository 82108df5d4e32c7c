/*
 * Retrofit calls for device setup and settings: license verification, device registration, device
 * info update, a paged operation log, the version history of an application and its newest
 * version. The three device calls post their form as the request body and send the NeedToken:
 * false header.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.Page;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.VersionRecord;
import com.raltetix.pixpro.data.model.setting.DeviceInfoUpdateForm;
import com.raltetix.pixpro.data.model.setting.DeviceRegisterForm;
import com.raltetix.pixpro.data.model.setting.DeviceRegisterResultVO;
import com.raltetix.pixpro.data.model.setting.DeviceVersionVO;
import com.raltetix.pixpro.data.model.setting.LicenseVerifyForm;
import com.raltetix.pixpro.data.model.setting.OperationListPageInfoForm;
import com.raltetix.pixpro.data.model.setting.OperationLogVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {

    /**
     * This call and the next two carry NeedToken: false, unlike the log and version calls below.
     */
    @Headers("NeedToken: false")
    @POST("backend/medical/m/device/licenseVerify")
    Observable<ResData<Object>> licenseVerify(@Body LicenseVerifyForm form);

    @Headers("NeedToken: false")
    @POST("backend/medical/m/device/deviceRegister")
    Observable<ResData<DeviceRegisterResultVO>> deviceRegister(@Body DeviceRegisterForm form);

    @Headers("NeedToken: false")
    @POST("backend/medical/m/device/updateDeviceInfo")
    Observable<ResData<Object>> updateDeviceInfo(@Body DeviceInfoUpdateForm form);

    @POST("backend/medical/m/operation/logRecordList")
    Observable<ResData<Page<OperationLogVO>>> logRecordList(@Body OperationListPageInfoForm form);

    @GET("backend/medical/m/version/recordList")
    Observable<ResData<List<VersionRecord>>> recordList(@Query("applicationId") String applicationId);

    /**
     * Yields one DeviceVersionVO, the type that VersionRecord extends for the entries of
     * recordList.
     */
    @GET("backend/medical/m/version/findNewestVersion")
    Observable<ResData<DeviceVersionVO>> findNewestVersion(@Query("applicationId") String applicationId);
}
