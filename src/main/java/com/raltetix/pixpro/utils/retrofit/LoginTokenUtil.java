/*
 * Manages the login credentials kept through SPUtils in the login file, and builds the encrypted
 * ticket used to request a new access token. getLoginSecretTicketJson serializes a fixed device
 * id, the current time and the user code to JSON, then SM4-encrypts it to hex. saveAccessToken and
 * getAccessToken store and read the token as JSON under one key, and getToken throws NEED_LOGIN
 * when none is stored. loginOut removes both the token key and the user code key.
 */
package com.raltetix.pixpro.utils.retrofit;

import android.util.Log;

import cn.hutool.crypto.SmUtil;

import com.google.gson.Gson;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.login.AccessToken;
import com.raltetix.pixpro.data.model.login.DeviceOAuth2AccessTokenTicketForm;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.exception.BusinessExceptionCode;

import org.apache.commons.lang3.StringUtils;

// 登录凭证工具类
public class LoginTokenUtil {

    private final static String TAG = "LoginTokenUtil";

    /**
     * 获取 sm4 加密的登录凭证
     *
     * @param userCode 用户账号
     * @return hex 编码的加密字符串，加密失败时为空字符串
     */
    public static String getLoginSecretTicketJson(String userCode) {
        if (StringUtils.isBlank(userCode)) {
            // 无用户信息异常
            throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
        }

        // Having no current activity is also treated as needing login, so a ticket is built only
        // while an activity is tracked.
        if (ActivityCollector.getCurrentActivity() == null) {
            // 无用户信息异常
            throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
        }

        // 将机器的 devId/userCode/时间戳 转换为 json 后加密
        DeviceOAuth2AccessTokenTicketForm deviceInfoForm =
                new DeviceOAuth2AccessTokenTicketForm();
        // 设备 Id
        deviceInfoForm.setDevId("cloudapp");
        // 获取当前时间戳
        deviceInfoForm.setNowTimeStamp(System.currentTimeMillis());
        // 用户凭证
        deviceInfoForm.setUserCode(userCode);

        try {
            String deviceInfoJson = new Gson().toJson(deviceInfoForm);
            Log.d(TAG, "getLoginSecretTicketJson: " + deviceInfoJson);
            // The key comes from CommonConstant. Any failure while serializing or encrypting
            // yields an empty string, which callers must check for.
            return SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(deviceInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private final static String LOGIN_CURRENT_USER_CODE_KEY = "login_current_user_code";
    private final static String ACCESS_TOKEN_KEY = "access_token";

    /**
     * 存储 AccessToken
     */
    public static void saveAccessToken(AccessToken data) {
        SPUtils.putString(
                SPUtils.FILE_NAME_LOGIN,
                ACCESS_TOKEN_KEY,
                new Gson().toJson(data));
    }

    public static AccessToken getAccessToken() {
        String dataJson =
                SPUtils.getString(
                        SPUtils.FILE_NAME_LOGIN,
                        ACCESS_TOKEN_KEY,
                        "");
        // A missing or blank stored value means no login and is reported as null.
        if (StringUtils.isBlank(dataJson)) {
            return null;
        }
        return new Gson().fromJson(
                dataJson,
                AccessToken.class);
    }


    /**
     * 获取 accessToken
     */
    public synchronized static String getToken() {
        AccessToken accessToken = getAccessToken();
        if (accessToken == null) {
            // 无用户信息异常
            throw new BusinessException(BusinessExceptionCode.NEED_LOGIN, "请重新登录！");
        }
        return accessToken.getAccess_token();
    }

    /**
     * 退出登录
     */
    public static void loginOut() {
        // With both keys removed, later getToken calls throw NEED_LOGIN.
        SPUtils.remove(SPUtils.FILE_NAME_LOGIN, LOGIN_CURRENT_USER_CODE_KEY);
        SPUtils.remove(SPUtils.FILE_NAME_LOGIN, ACCESS_TOKEN_KEY);
    }
}
