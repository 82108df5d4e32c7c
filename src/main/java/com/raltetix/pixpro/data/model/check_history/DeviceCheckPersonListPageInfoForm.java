/*
 * Carries the filters and paging values of a request for a page of checked persons. Every setter
 * returns the same instance, so a request is filled in one chained expression such as new
 * DeviceCheckPersonListPageInfoForm().setUserCode(c).setPageIndex(1).setPageSize(20).
 */
package com.raltetix.pixpro.data.model.check_history;

public class DeviceCheckPersonListPageInfoForm {

    private String userCode;

    private Integer searchType;

    private String searchContent;

    private Integer pageIndex;

    private Integer pageSize;

    public DeviceCheckPersonListPageInfoForm setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public DeviceCheckPersonListPageInfoForm setSearchType(Integer searchType) {
        this.searchType = searchType;
        return this;
    }

    public DeviceCheckPersonListPageInfoForm setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        return this;
    }

    /**
     * pageIndex is the one value callers can read back from the form; the other fields have no
     * getters.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    public DeviceCheckPersonListPageInfoForm setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public DeviceCheckPersonListPageInfoForm setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
