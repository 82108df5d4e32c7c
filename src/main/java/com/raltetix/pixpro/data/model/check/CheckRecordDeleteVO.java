package com.raltetix.pixpro.data.model.check;

/**
 * Kept as JSON in SharedPreferences so the history list can drop the row of a record deleted
 * from its report.
 */
public class CheckRecordDeleteVO {

    private int position;

    private int delState;

    public CheckRecordDeleteVO() {
    }

    public CheckRecordDeleteVO(int position, int delState) {
        this.position = position;
        this.delState = delState;
    }

    public int getPosition() {
        return position;
    }

    public int getDelState() {
        return delState;
    }

    public CheckRecordDeleteVO setDelState(int delState) {
        this.delState = delState;
        return this;
    }
}
