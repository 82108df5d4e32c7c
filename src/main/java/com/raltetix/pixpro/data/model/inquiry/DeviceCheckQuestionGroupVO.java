/*
 * Holds one question group of a check record, with its ids, text, position, multimedia JSON,
 * inquiry count and questions, and is the source that QuestionGroup.copyProperties reads.
 */
package com.raltetix.pixpro.data.model.inquiry;

import java.util.List;

public class DeviceCheckQuestionGroupVO {

    private Integer id;

    private Integer checkRecordId;

    private String groupContent;

    private Integer groupIndex;

    private String groupContentMultiMediaJson;

    private Integer inquiryTimes = 0;

    private List<DeviceCheckQuestionVO> checkQuestionVOList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCheckRecordId() {
        return checkRecordId;
    }

    public void setCheckRecordId(Integer checkRecordId) {
        this.checkRecordId = checkRecordId;
    }

    public String getGroupContent() {
        return groupContent;
    }

    public void setGroupContent(String groupContent) {
        this.groupContent = groupContent;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(Integer groupIndex) {
        this.groupIndex = groupIndex;
    }

    /**
     * Kept as JSON text, which QuestionGroup.copyProperties parses with Gson into Tips, using an
     * empty Tips when the result is null, as it is for a null string.
     */
    public String getGroupContentMultiMediaJson() {
        return groupContentMultiMediaJson;
    }

    public void setGroupContentMultiMediaJson(String groupContentMultiMediaJson) {
        this.groupContentMultiMediaJson = groupContentMultiMediaJson;
    }

    /**
     * Starts at 0, so a group built without setting this reads 0 rather than null.
     */
    public Integer getInquiryTimes() {
        return inquiryTimes;
    }

    public void setInquiryTimes(Integer inquiryTimes) {
        this.inquiryTimes = inquiryTimes;
    }

    /**
     * QuestionGroup.copyProperties loops over this list without a null check, so the list must be
     * set, even if only to an empty list, before that copy runs.
     */
    public List<DeviceCheckQuestionVO> getCheckQuestionVOList() {
        return checkQuestionVOList;
    }

    public void setCheckQuestionVOList(List<DeviceCheckQuestionVO> checkQuestionVOList) {
        this.checkQuestionVOList = checkQuestionVOList;
    }
}
