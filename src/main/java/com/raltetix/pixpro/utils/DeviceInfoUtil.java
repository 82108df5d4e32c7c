/*
 * Stores and reads the logged-in user in the login preferences file. saveLoginUserInfo writes the
 * user as Gson JSON along with the user code. getLoginUserInfo returns the user only while a
 * non-blank user code is present. The code key therefore acts as the login marker: clearing it
 * makes getLoginUserInfo return null even if the JSON remains.
 */
package com.raltetix.pixpro.utils;

import com.google.gson.Gson;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * 当前登录用户信息
 */
public class DeviceInfoUtil {

    /**
     * 与 LoginTokenUtil.loginOut 清除的文件和 key 一致，退出登录后即无登录用户
     */
    private final static String LOGIN_CURRENT_USER_CODE_KEY = "login_current_user_code";
    /**
     * Holds the whole MemberUserInfo as JSON.
     */
    private final static String LOGIN_USER_INFO_KEY = "login_user_info";

    /**
     * 保存登录用户信息
     */
    public static void saveLoginUserInfo(MemberUserInfo userInfo) {
        SPUtils.putString(SPUtils.FILE_NAME_LOGIN, LOGIN_USER_INFO_KEY, new Gson().toJson(userInfo));
        // Written after the JSON, so by the time the code marker appears, the user data it gates
        // is already stored.
        SPUtils.putString(SPUtils.FILE_NAME_LOGIN, LOGIN_CURRENT_USER_CODE_KEY, userInfo.getUserCode());
    }

    /**
     * 获取登录用户信息
     *
     * @return 未登录或已退出登录时为 null
     */
    public static MemberUserInfo getLoginUserInfo() {
        if (StringUtils.isBlank(getLoginUserCode())) {
            return null;
        }
        String userInfoJson = SPUtils.getString(SPUtils.FILE_NAME_LOGIN, LOGIN_USER_INFO_KEY, "");
        if (StringUtils.isBlank(userInfoJson)) {
            return null;
        }
        return new Gson().fromJson(userInfoJson, MemberUserInfo.class);
    }

    /**
     * 获取登录用户账号
     */
    public static String getLoginUserCode() {
        // Null when no code was ever saved.
        return SPUtils.getString(SPUtils.FILE_NAME_LOGIN, LOGIN_CURRENT_USER_CODE_KEY, null);
    }
}
