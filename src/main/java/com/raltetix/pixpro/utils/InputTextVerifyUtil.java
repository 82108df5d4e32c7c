/*
 * Checks phone numbers, login names and passwords against precompiled patterns. Each check returns
 * false for null instead of throwing.
 */
package com.raltetix.pixpro.utils;

import java.util.regex.Pattern;

/**
 * 输入内容校验
 */
public class InputTextVerifyUtil {

    /**
     * 手机号码：1 开头的 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 用户名：4-16 位大写字母、小写字母或数字
     */
    private static final Pattern LOGIN_NAME = Pattern.compile("^[A-Za-z0-9]{4,16}$");

    /**
     * 密码：6-16 位，须同时包含大写字母、小写字母和数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])[A-Za-z0-9]{6,16}$");

    /**
     * matches() must cover the whole string, so leading or trailing spaces make the check fail.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkLoginName(String loginName) {
        return loginName != null && LOGIN_NAME.matcher(loginName).matches();
    }

    /**
     * Example: "Abc123" passes. "abc123" fails because it has no uppercase letter, and "Abc12"
     * fails because it has only five characters. Symbols are rejected by the character class.
     */
    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
