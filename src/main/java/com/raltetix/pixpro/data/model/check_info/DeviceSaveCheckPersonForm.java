/*
 * Collects the operator's and the patient's details for a request that saves a checked person. The
 * operator side is the user code and name, the department and the collector. The patient side is
 * the code, name, age, birthday, sex, weight, height, phone, history, symptoms, id card and
 * personal background. Getters and void setters let UI code fill and read each field. Birthday,
 * marital status, education and job have setters only.
 */
package com.raltetix.pixpro.data.model.check_info;

import java.math.BigDecimal;

public class DeviceSaveCheckPersonForm {

    private String userCode;

    private String userName;

    private String department;

    private String collectMan;

    private String patientCode;

    private String patientName;

    /**
     * Age and birthday are stored side by side, and nothing in the form ties one to the other, so
     * a caller that sets both must keep them consistent.
     */
    private Integer patientAge;

    private String personBirthday;

    /**
     * Sex is a nullable Integer code rather than a primitive, so an unset form holds null, not 0.
     */
    private Integer patientSex;

    /**
     * Weight and height start at BigDecimal.ZERO, so a form whose caller never sets them holds 0
     * rather than null. A caller can still store null through the setters.
     */
    private BigDecimal patientWeight = BigDecimal.ZERO;

    private BigDecimal patientHeight = BigDecimal.ZERO;

    private String phoneNumber;

    private String pastHistory;

    private String clinicalManifestations;

    private String idCard;

    private String patientNation;

    private String patientPlace;

    private String patientMarital;

    private String patientEducation;

    private String patientJob;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCollectMan() {
        return collectMan;
    }

    public void setCollectMan(String collectMan) {
        this.collectMan = collectMan;
    }

    public String getPatientCode() {
        return patientCode;
    }

    public void setPatientCode(String patientCode) {
        this.patientCode = patientCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * Birthday is a plain String with no format check; whatever text the caller passes is stored
     * as is.
     */
    public void setPersonBirthday(String personBirthday) {
        this.personBirthday = personBirthday;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public BigDecimal getPatientWeight() {
        return patientWeight;
    }

    public void setPatientWeight(BigDecimal patientWeight) {
        this.patientWeight = patientWeight;
    }

    public BigDecimal getPatientHeight() {
        return patientHeight;
    }

    public void setPatientHeight(BigDecimal patientHeight) {
        this.patientHeight = patientHeight;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getClinicalManifestations() {
        return clinicalManifestations;
    }

    public void setClinicalManifestations(String clinicalManifestations) {
        this.clinicalManifestations = clinicalManifestations;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPatientNation() {
        return patientNation;
    }

    public void setPatientNation(String patientNation) {
        this.patientNation = patientNation;
    }

    public String getPatientPlace() {
        return patientPlace;
    }

    public void setPatientPlace(String patientPlace) {
        this.patientPlace = patientPlace;
    }

    /**
     * Marital status, education and job can be written but not read back through this class.
     */
    public void setPatientMarital(String patientMarital) {
        this.patientMarital = patientMarital;
    }

    public void setPatientEducation(String patientEducation) {
        this.patientEducation = patientEducation;
    }

    public void setPatientJob(String patientJob) {
        this.patientJob = patientJob;
    }
}
