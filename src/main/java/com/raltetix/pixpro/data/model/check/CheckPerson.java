/*
 * Personal and clinical details of a checked person: code, phone, id card, marital status, nation,
 * place, job, education, weight and height, past history and clinical manifestations. Each field
 * has only a getter and no setter.
 */
package com.raltetix.pixpro.data.model.check;

public class CheckPerson {

    private String patientCode;

    private String patientPhone;

    private String idCard;

    private String patientMarital;

    private String patientNation;

    private String patientPlace;

    private String patientJob;

    private String patientEducation;

    /**
     * Weight and height are primitive ints, so a value that was never set reads as 0, not null.
     */
    private int patientWeight;

    private int patientHeight;

    private String pastHistory;

    private String clinicalManifestations;

    public String getPatientCode() {
        return patientCode;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPatientMarital() {
        return patientMarital;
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

    public String getPatientEducation() {
        return patientEducation;
    }

    public int getPatientWeight() {
        return patientWeight;
    }

    public int getPatientHeight() {
        return patientHeight;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getClinicalManifestations() {
        return clinicalManifestations;
    }
}
