/*
 * Describes a request for one page of operation log entries, narrowed by user code, device id, a
 * search type and search text. Setters return this, so the form is filled in one chained
 * expression.
 */
package com.raltetix.pixpro.data.model.setting;

public class OperationListPageInfoForm {

    private String userCode;

    private String deviceId;

    /**
     * searchType is an Integer code, so leaving it unset keeps null rather than 0.
     */
    private Integer searchType;

    private String searchContent;

    private Integer pageIndex;

    private Integer pageSize;

    public OperationListPageInfoForm setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public OperationListPageInfoForm setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public OperationListPageInfoForm setSearchType(Integer searchType) {
        this.searchType = searchType;
        return this;
    }

    public OperationListPageInfoForm setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }

    /**
     * pageIndex is the one field callers can read back from the form.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    public OperationListPageInfoForm setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public OperationListPageInfoForm setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
