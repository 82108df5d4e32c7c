/*
 * Retrofit reads of check data by numeric id: one record, a result with its latest related data,
 * and a person's results either as chart curves or as a list. Each is a GET with one query
 * parameter returning an RxJava Observable of ResData, and the request is only made once the
 * Observable is subscribed.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckAllResult;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.CheckResultChart;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckApi {

    @GET("backend/medical/m/check/record/findRecord")
    Observable<ResData<CheckRecord>> findRecord(@Query("recordId") int recordId);

    /**
     * Yields a CheckAllResult, which bundles the record, result and person with a history list of
     * results.
     */
    @GET("backend/medical/m/check/result/findWithLastData")
    Observable<ResData<CheckAllResult>> findWithLastData(@Query("resultId") int resultId);

    @GET("backend/medical/m/check/result/getCheckResultChartByPersonId")
    Observable<ResData<CheckResultChart>> getCheckResultChartByPersonId(@Query("personId") int personId);

    @GET("backend/medical/m/check/result/getCheckResultByPersonId")
    Observable<ResData<List<CheckResult>>> getCheckResultByPersonId(@Query("personId") int personId);
}
