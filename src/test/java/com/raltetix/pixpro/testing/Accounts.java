package com.raltetix.pixpro.testing;

import com.google.gson.Gson;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.login.MemberUserRegisterForm;
import com.raltetix.pixpro.data.model.login.SignInForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.Md5Util;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import cn.hutool.crypto.SmUtil;

/** Accounts for tests that start behind the login: made and signed in through the app's own API layer. */
public final class Accounts {

    public static final String PASSWORD = "Tongue2024";

    private static int serial;

    private Accounts() {
    }

    /** A fresh phone number, unique in this JVM. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + serial++) % 100000000L);
    }

    /** Registers a new account (name, login name, phone) with {@link #PASSWORD}. */
    public static void register(String userName, String loginName, String phone) {
        Network.getLoginApi().valiCode(phone).blockingFirst();
        MemberUserRegisterForm form = new MemberUserRegisterForm()
                .setUserName(userName)
                .setLoginName(loginName)
                .setLoginPassword(Md5Util.md5(PASSWORD))
                .setPhone(phone)
                .setValidCode(BackendServer.smsCode(phone));
        Network.getLoginApi().secretRegister(SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(new Gson().toJson(form))).blockingFirst();
    }

    /** Registers a new account and signs it in, keeping token and user as the login screen does. */
    public static MemberUserInfo signedIn(String userName) {
        String loginName = "u" + Long.toString(System.nanoTime() % 100000000L, 36);
        register(userName, loginName, newPhone());
        SignInForm form = new SignInForm().setLoginName(loginName).setLoginPassword(Md5Util.md5(PASSWORD));
        LoginTokenUtil.saveAccessToken(Network.getLoginApi()
                .secretSignIn(SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(new Gson().toJson(form))).blockingFirst().getData());
        MemberUserInfo user = Network.getMemberApi().getUserInfo().blockingFirst().getData();
        DeviceInfoUtil.saveLoginUserInfo(user);
        return user;
    }
}
