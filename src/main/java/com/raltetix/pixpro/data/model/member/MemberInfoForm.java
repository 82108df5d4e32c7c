/*
 * Carries a member's account and profile values for a request: user code and name, login name,
 * phone with a verification code, sex, work unit, department, contact number, region as province,
 * city and district, and app version. Every setter returns this, so a form is filled in one
 * chained expression, and each field can be read back. Unlike MemberUserInfo, which keeps work
 * unit, department and contact number inside one JSON string, this form holds them as separate
 * fields.
 */
package com.raltetix.pixpro.data.model.member;

public class MemberInfoForm {

    private String userCode;

    private String userName;

    private String loginName;

    private String phone;

    /**
     * The verification code is an ordinary field with no check of its own, so whatever text is set
     * is kept alongside the phone number.
     */
    private String validCode;

    /**
     * Sex is a nullable Integer code, so an unset form holds null rather than 0.
     */
    private Integer sex;

    private String workUnit;

    private String department;

    private String contactNumber;

    private String province;

    private String city;

    private String district;

    /**
     * Version code and name sit side by side with no link enforced between them, so a caller sets
     * both.
     */
    private Integer versionCode;

    private String versionName;

    public String getUserCode() {
        return userCode;
    }

    public MemberInfoForm setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public MemberInfoForm setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getLoginName() {
        return loginName;
    }

    public MemberInfoForm setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public MemberInfoForm setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getValidCode() {
        return validCode;
    }

    public MemberInfoForm setValidCode(String validCode) {
        this.validCode = validCode;
        return this;
    }

    public Integer getSex() {
        return sex;
    }

    public MemberInfoForm setSex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public MemberInfoForm setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public MemberInfoForm setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public MemberInfoForm setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public MemberInfoForm setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public MemberInfoForm setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public MemberInfoForm setDistrict(String district) {
        this.district = district;
        return this;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public MemberInfoForm setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public MemberInfoForm setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }
}
