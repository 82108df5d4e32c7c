/*
 * Doctor profile data as strings: name, introduction and headingFileUrl, each with a getter only.
 */
package com.raltetix.pixpro.data.model.check;

public class DoctorUser {

    private String doctorName;

    private String doctorIntro;

    private String headingFileUrl;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorIntro() {
        return doctorIntro;
    }

    public String getHeadingFileUrl() {
        return headingFileUrl;
    }
}
