/*
 * Holds one checked person as read from a list: identity, demographics, body measures, history
 * texts and the person's latest check record. The class has no setters and no constructor
 * arguments, so its fields get values only through reflective field access, such as a JSON reader.
 * Callers can only read an instance.
 */
package com.raltetix.pixpro.data.model.check_history;

import java.math.BigDecimal;

public class DeviceCheckPersonVO {

    private Integer id;

    private String patientCode;

    private String patientName;

    private Integer patientSex;

    private Integer patientAge;

    private String patientPhone;

    /**
     * Height and weight are BigDecimal, so decimal values keep their exact digits instead of
     * passing through a binary float.
     */
    private BigDecimal patientHeight;

    private BigDecimal patientWeight;

    private String pastHistory;

    private String clinicalManifestations;

    private String collectMan;

    private String idCard;

    private String patientNation;

    private String patientPlace;

    private String patientJob;

    private String patientMarital;

    private String patientEducation;

    /**
     * Full nested record of the person's most recent check; it stays null when nothing fills it.
     */
    private DeviceCheckRecordVO lastCheckRecord;

    public Integer getId() {
        return id;
    }

    public String getPatientCode() {
        return patientCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public BigDecimal getPatientHeight() {
        return patientHeight;
    }

    public BigDecimal getPatientWeight() {
        return patientWeight;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getClinicalManifestations() {
        return clinicalManifestations;
    }

    public String getCollectMan() {
        return collectMan;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPatientNation() {
        return patientNation;
    }

    public String getPatientPlace() {
        return patientPlace;
    }

    public String getPatientJob() {
        return patientJob;
    }

    public String getPatientMarital() {
        return patientMarital;
    }

    public String getPatientEducation() {
        return patientEducation;
    }

    public DeviceCheckRecordVO getLastCheckRecord() {
        return lastCheckRecord;
    }
}
