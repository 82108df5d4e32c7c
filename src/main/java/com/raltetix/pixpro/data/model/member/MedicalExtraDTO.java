/*
 * Groups a member's work unit, department, contact number, PDF password and app version code and
 * name. Setters return this for chaining. pdfPassword can only be read, and the version code and
 * name can only be written, through this class.
 */
package com.raltetix.pixpro.data.model.member;

/**
 * Stored as JSON text in MemberUserInfo.medicalExtraJson.
 */
public class MedicalExtraDTO {

    private String workUnit;

    private String department;

    private String contactNumber;

    private String pdfPassword;

    /**
     * Version fields are boxed, so leaving them unset keeps null rather than 0.
     */
    private Integer versionCode;

    private String versionName;

    public String getWorkUnit() {
        return workUnit;
    }

    public MedicalExtraDTO setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public MedicalExtraDTO setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public MedicalExtraDTO setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
        return this;
    }

    public String getPdfPassword() {
        return pdfPassword;
    }

    public MedicalExtraDTO setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public MedicalExtraDTO setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }
}
