/*
 * Holds one check record from history: its id and code, the checked person's id, name, sex and
 * age, front and back image URLs, check time, state and a tip. It has getters only, so values
 * arrive through reflective field access.
 */
package com.raltetix.pixpro.data.model.check_history;

import java.util.Date;

public class DeviceCheckRecordVO {

    private Integer id;

    private String recordCode;

    private Integer checkPersonId;

    private String checkPersonName;

    private Integer checkPersonSex;

    private Integer checkPersonAge;

    private String imageUrl;

    private String backImageUrl;

    /**
     * java.util.Date is mutable, and getCheckTime returns this same object, so changing the
     * returned value changes the record.
     */
    private Date checkTime;

    private Integer checkState;

    private String tip;

    public Integer getId() {
        return id;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public Integer getCheckPersonId() {
        return checkPersonId;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public Integer getCheckPersonSex() {
        return checkPersonSex;
    }

    public Integer getCheckPersonAge() {
        return checkPersonAge;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public Integer getCheckState() {
        return checkState;
    }

    public String getTip() {
        return tip;
    }
}
