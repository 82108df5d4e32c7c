/*
 * Holds the person and user details handed to the check loading screen. Every field starts as null
 * and is filled through its setter. The id, sex and age are boxed Integers, so a missing value
 * stays null rather than 0. Code that unboxes them into an int must check for null first.
 */
package com.raltetix.pixpro.ui.checkloading;

import java.io.Serializable;

/**
 * Serializable so it can travel as an Intent extra.
 */
public class CheckLoadingIntentData implements Serializable {

    /**
     * Fixed, so the serialized form does not use a computed id that shifts whenever the class's
     * members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. Reading it into an int without a null check throws.
     */
    private Integer personId;

    private String personName;

    private Integer personSex;

    private Integer personAge;

    private String userCode;

    private String userName;

    private String department;

    private String collectMan;

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public Integer getPersonSex() {
        return personSex;
    }

    public void setPersonSex(Integer personSex) {
        this.personSex = personSex;
    }

    public Integer getPersonAge() {
        return personAge;
    }

    public void setPersonAge(Integer personAge) {
        this.personAge = personAge;
    }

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
}
