/*
 * Bundles one check record, its result and the person checked into a single object so that they
 * can be passed or returned together.
 */
package com.raltetix.pixpro.data.model.check_history;

public class DeviceCheckAllResultVO {

    private DeviceCheckRecordVO checkRecordVO;

    private DeviceCheckResultVO checkResultVO;

    private DeviceCheckPersonVO checkPersonVO;

    /**
     * Each part starts null and is set on its own, and nothing here checks that the three parts
     * belong to the same check.
     */
    public DeviceCheckRecordVO getCheckRecordVO() {
        return checkRecordVO;
    }

    public void setCheckRecordVO(DeviceCheckRecordVO checkRecordVO) {
        this.checkRecordVO = checkRecordVO;
    }

    public DeviceCheckResultVO getCheckResultVO() {
        return checkResultVO;
    }

    public void setCheckResultVO(DeviceCheckResultVO checkResultVO) {
        this.checkResultVO = checkResultVO;
    }

    public DeviceCheckPersonVO getCheckPersonVO() {
        return checkPersonVO;
    }

    public void setCheckPersonVO(DeviceCheckPersonVO checkPersonVO) {
        this.checkPersonVO = checkPersonVO;
    }
}
