/*
 * Retrofit calls for the inquiry questions of a check: grouped questions for a record, submitting
 * answers, and flat question lists either for one record or for all inquiries.
 */
package com.raltetix.pixpro.api;

import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionGroupVO;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InquiryApi {

    @GET("backend/medical/m/inquiry/getQuestions")
    Observable<ResData<List<DeviceCheckQuestionGroupVO>>> getQuestions(@Query("recordId") int recordId);

    /**
     * questionIds and answerIndexes each travel as one form field string, so several answers must
     * be joined by the caller into a form the server reads; recordId ties the answers to a check
     * record.
     */
    @FormUrlEncoded
    @POST("backend/medical/m/inquiry/answerQuestion")
    Observable<ResData<Object>> answerQuestion(@Field("questionIds") String questionIds,
                                               @Field("answerIndexes") String answerIndexes,
                                               @Field("recordId") int recordId);

    @GET("backend/medical/m/inquiry/getAllQuestionsByRecordId")
    Observable<ResData<List<DeviceCheckQuestionVO>>> getAllQuestionsByRecordId(@Query("recordId") Integer recordId);

    @GET("backend/medical/m/inquiry/getAllInquiryQuestion")
    Observable<ResData<List<DeviceCheckQuestionVO>>> getAllInquiryQuestion();
}
