/*
 * Gathers the fields of a member registration request: display name, login name, password, phone
 * and verification code. Every setter returns the same instance, so a request can be filled in one
 * chained expression, and any field left unset stays null.
 */
package com.raltetix.pixpro.data.model.login;

/**
 * Unlike the sign-in forms, this class does not implement Serializable, so it cannot be passed
 * where a Serializable is required.
 */
public class MemberUserRegisterForm {

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * 登录用户名
     */
    private String loginName;

    /**
     * 登录密码
     */
    private String loginPassword;

    /**
     * 电话
     */
    private String phone;

    /**
     * 验证码
     */
    private String validCode;

    public String getUserName() {
        return userName;
    }

    public MemberUserRegisterForm setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getLoginName() {
        return loginName;
    }

    public MemberUserRegisterForm setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public MemberUserRegisterForm setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public MemberUserRegisterForm setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getValidCode() {
        return validCode;
    }

    public MemberUserRegisterForm setValidCode(String validCode) {
        this.validCode = validCode;
        return this;
    }
}
