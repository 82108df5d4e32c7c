/*
 * Describes a request for one page of check records, narrowed by user code, one checked person's
 * id, search text and a deletion state. Setters return this, so the form is filled in one chained
 * expression.
 */
package com.raltetix.pixpro.data.model.check_history;

public class DeviceCheckRecordListPageInfoForm {

    private String userCode;

    private Integer checkPersonId;

    private String searchContent;

    /**
     * Integer rather than int, so leaving it unset keeps it null instead of 0.
     */
    private Integer delState;

    private Integer pageIndex;

    private Integer pageSize;

    public DeviceCheckRecordListPageInfoForm setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public DeviceCheckRecordListPageInfoForm setCheckPersonId(Integer checkPersonId) {
        this.checkPersonId = checkPersonId;
        return this;
    }

    public DeviceCheckRecordListPageInfoForm setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }

    public DeviceCheckRecordListPageInfoForm setDelState(Integer delState) {
        this.delState = delState;
        return this;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public DeviceCheckRecordListPageInfoForm setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public DeviceCheckRecordListPageInfoForm setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
