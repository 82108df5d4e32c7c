/*
 * Holds a member's stored profile: user code, member name, login name, phone, sex, region as
 * province, city and district, and a JSON string of professional extras. Chaining setters return
 * this, so an instance can be built or changed in one expression.
 */
package com.raltetix.pixpro.data.model.member;

public class MemberUserInfo {

    private String userCode;

    private String memberName;

    private String loginName;

    private String phone;

    /**
     * Sex is a nullable Integer code; null means it was never set.
     */
    private Integer sex;

    private String province;

    private String city;

    private String district;

    /**
     * Raw JSON text for a MedicalExtraDTO. This class neither parses nor checks it, so readers
     * must parse it and handle null or malformed text themselves.
     */
    private String medicalExtraJson;

    public String getUserCode() {
        return userCode;
    }

    public MemberUserInfo setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public MemberUserInfo setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public String getLoginName() {
        return loginName;
    }

    public MemberUserInfo setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public MemberUserInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public Integer getSex() {
        return sex;
    }

    public MemberUserInfo setSex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public MemberUserInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public MemberUserInfo setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public MemberUserInfo setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getMedicalExtraJson() {
        return medicalExtraJson;
    }

    public MemberUserInfo setMedicalExtraJson(String medicalExtraJson) {
        this.medicalExtraJson = medicalExtraJson;
        return this;
    }
}
