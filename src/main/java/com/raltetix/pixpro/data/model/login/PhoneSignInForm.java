/*
 * Pairs a phone number with its verification code for signing in by phone; it can be built with
 * both values at once or filled by chained setters.
 */
package com.raltetix.pixpro.data.model.login;

import java.io.Serializable;

public class PhoneSignInForm implements Serializable {

    /**
     * A pinned serial version keeps earlier serialized forms readable.
     */
    private static final long serialVersionUID = -3943864317462779169L;

    private String phone;
    private String validCode;// 验证码

    public PhoneSignInForm() {
    }

    public PhoneSignInForm(String phone, String validCode) {
        this.phone = phone;
        this.validCode = validCode;
    }

    public String getPhone() {
        return phone;
    }

    public PhoneSignInForm setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getValidCode() {
        return validCode;
    }

    public PhoneSignInForm setValidCode(String validCode) {
        this.validCode = validCode;
        return this;
    }
}
