/*
 * Retrofit interface of GET endpoints for statistics queries, each keyed by a userCode query
 * parameter and returning an RxJava Observable of a ResData envelope. Most calls return a list of
 * ChartVO for charting; the check count comes back as a single Integer and the constitution counts
 * as a map of String to Long.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.statistics.ChartVO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatisticsApi {

    @GET("backend/medical/m/check/record/getSexData")
    Observable<ResData<List<ChartVO>>> getSexData(@Query("userCode") String userCode);


    @GET("backend/medical/m/check/record/getAgeData")
    Observable<ResData<List<ChartVO>>> getAgeData(@Query("userCode") String userCode);


    @GET("backend/medical/m/check/record/getJobData")
    Observable<ResData<List<ChartVO>>> getJobData(@Query("userCode") String userCode);


    /**
     * Matrimony types go as one string in a single matrimonyTypes query parameter, not as a
     * repeated parameter.
     */
    @GET("backend/medical/m/check/record/getMatrimonyData")
    Observable<ResData<List<ChartVO>>> getMatrimonyData(@Query("userCode") String userCode, @Query(
            "matrimonyTypes") String matrimonyTypes);


    @GET("backend/medical/m/check/record/getCheckNum")
    Observable<ResData<Integer>> getCheckNum(@Query("userCode") String userCode);


    @GET("backend/medical/m/check/record/getCheckStatistics")
    Observable<ResData<List<ChartVO>>> getCheckStatistics(@Query("userCode") String userCode);


    /**
     * Constitutions also go as one string, and the response is a map of String keys to Long counts
     * rather than a ChartVO list.
     */
    @GET("backend/medical/m/check/record/getConstitutionNum")
    Observable<ResData<Map<String, Long>>> getConstitutionNum(@Query("userCode") String userCode,
                                                              @Query("constitutions") String constitutions);
}
