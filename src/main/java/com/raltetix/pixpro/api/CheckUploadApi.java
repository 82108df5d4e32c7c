/*
 * Retrofit calls around file uploads: fetching an OssStsToken for a named bucket, saving a
 * FileInfoForm, and adding a check task whose ResData carries an Integer.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_upload.CheckUploadForm;
import com.raltetix.pixpro.data.model.file.FileInfoForm;
import com.raltetix.pixpro.data.model.file.OssStsToken;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckUploadApi {

    @GET("backend/medical/m/file/getOssStsToken")
    Observable<ResData<OssStsToken>> getOssStsToken(@Query("bucket") String bucket);

    @POST("backend/medical/m/file/saveFileInfo")
    Observable<ResData<Object>> saveFileInfo(@Body FileInfoForm form);

    @POST("backend/medical/m/check/record/addCheckTask")
    Observable<ResData<Integer>> addCheckTask(@Body CheckUploadForm form);
}
