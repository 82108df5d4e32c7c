/*
 * Bundles one check's record, result and person with a list of results, as returned by
 * CheckApi.findWithLastData.
 */
package com.raltetix.pixpro.data.model.check;

import java.util.List;

/**
 * historyCheckResultVOList runs newest first: index 0 is this result, index 1 the previous check.
 */
public class CheckAllResult {

    private CheckRecord checkRecordVO;

    private CheckResult checkResultVO;

    private CheckPerson checkPersonVO;

    /**
     * Reading the previous check at index 1 needs the list to hold at least two entries.
     */
    private List<CheckResult> historyCheckResultVOList;

    public CheckRecord getCheckRecordVO() {
        return checkRecordVO;
    }

    public CheckResult getCheckResultVO() {
        return checkResultVO;
    }

    public CheckPerson getCheckPersonVO() {
        return checkPersonVO;
    }

    public List<CheckResult> getHistoryCheckResultVOList() {
        return historyCheckResultVOList;
    }
}
