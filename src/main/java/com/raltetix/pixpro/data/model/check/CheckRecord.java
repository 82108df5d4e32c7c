/*
 * A check record adding department, collecting person, phone, a linked result id and a
 * preJudgeTongue value to DeviceCheckRecordVO.
 */
package com.raltetix.pixpro.data.model.check;

import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordVO;

public class CheckRecord extends DeviceCheckRecordVO {

    private String department;

    private String collectMan;

    private String checkPersonPhone;

    /**
     * Boxed, so it stays null when no value is set, while preJudgeTongue defaults to 0.
     */
    private Integer resultId;

    private int preJudgeTongue;

    public String getDepartment() {
        return department;
    }

    public String getCollectMan() {
        return collectMan;
    }

    public String getCheckPersonPhone() {
        return checkPersonPhone;
    }

    public Integer getResultId() {
        return resultId;
    }

    public int getPreJudgeTongue() {
        return preJudgeTongue;
    }
}
