/*
 * Holds the user and examinee details attached to one check record: the record id, the user's code
 * and nickname, and the examinee's id, name, sex, age, unit and collector, each with a plain
 * getter and setter.
 */
package com.raltetix.pixpro.data.model.check_info;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or an Integer, both of which are
 * serializable, so instances can be written with Java serialization as they are.
 */
public class DeviceCheckUserInfoForm implements Serializable {

    /**
     * 对应record表检查id
     **/
    private Integer checkRecordId;
    /**
     * 用户编码
     **/
    private String userCode;

    /**
     * 用户昵称
     **/
    private String userName;
    /**
     * 检查人员id
     **/
    private Integer checkPersonId;

    /**
     * 检查人员姓名
     */
    private String checkPersonName;

    /**
     * 检查人员性别 1-未知，2-男性，3-女性
     */
    private Integer checkPersonSex = 1;

    /**
     * 检查人员年龄
     */
    private Integer checkPersonAge;

    /**
     * 检查人员所属单位
     */
    private String department;

    /**
     * 采集员
     **/
    private String collectMan;

    public Integer getCheckRecordId() {
        return checkRecordId;
    }

    public void setCheckRecordId(Integer checkRecordId) {
        this.checkRecordId = checkRecordId;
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

    public Integer getCheckPersonId() {
        return checkPersonId;
    }

    public void setCheckPersonId(Integer checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public void setCheckPersonName(String checkPersonName) {
        this.checkPersonName = checkPersonName;
    }

    /**
     * Returns 1 when the sex was never set, because 1 is the field's starting value.
     */
    public Integer getCheckPersonSex() {
        return checkPersonSex;
    }

    /**
     * Takes any Integer, including null or values outside 1 to 3, and no range is enforced, so
     * passing null here replaces the default of 1.
     */
    public void setCheckPersonSex(Integer checkPersonSex) {
        this.checkPersonSex = checkPersonSex;
    }

    public Integer getCheckPersonAge() {
        return checkPersonAge;
    }

    public void setCheckPersonAge(Integer checkPersonAge) {
        this.checkPersonAge = checkPersonAge;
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
