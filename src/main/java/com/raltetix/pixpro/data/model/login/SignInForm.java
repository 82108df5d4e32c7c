/*
 * Pairs a login name with its password for signing in, built either through the two-argument
 * constructor or through setters that return this for chaining.
 */
package com.raltetix.pixpro.data.model.login;

import java.io.Serializable;

public class SignInForm implements Serializable {

    /**
     * A pinned serial version lets serialized instances survive compatible changes to the class.
     */
    private static final long serialVersionUID = -3506243329196353849L;

    private String loginName;       // 登录名
    private String loginPassword;   // 登录密码

    public SignInForm() {
    }

    public SignInForm(String loginName, String loginPassword) {
        this.loginName = loginName;
        this.loginPassword = loginPassword;
    }

    public String getLoginName() {
        return loginName;
    }

    public SignInForm setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public SignInForm setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
        return this;
    }
}
