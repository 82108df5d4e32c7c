/*
 * Tests registration from the login screen and then signing in with the new account. The
 * registered device must carry the package version installed at that moment. A second test walks
 * the form's local checks in order, each correction revealing the next alert, and ends with a code
 * the server refuses. Field lookups go through Host.current(), so the helpers follow whichever
 * screen is in front.
 */
package com.raltetix.pixpro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.gson.Gson;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.login.SignInForm;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.Md5Util;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hutool.crypto.SmUtil;

/** J5: registering an account from the login screen, its field checks, then signing in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    /**
     * Looks the view up on the current screen, so one helper serves both the register and login
     * screens.
     */
    private static void type(int id, String text) {
        Host.type(Host.current().findViewById(id), text);
    }

    /**
     * Taps "注册", waits for the alert text, then dismisses it with 确定.
     */
    private static void expectAlert(String text) {
        Host.clickText("注册");
        Host.waitForText(text);
        Host.clickText("确定");
    }

    @Test
    public void registerThenSignIn() {
        // The installed version code is set to 35 and the name to "v1.0.1.20230301" before launch.
        // The assertion at the end expects this name on the server.
        PackageInfo installed = shadowOf(Host.app().getPackageManager()).getInternalMutablePackageInfo(Host.app().getPackageName());
        installed.versionCode = 35;
        installed.versionName = "v1.0.1.20230301";
        Host.launch(LoginActivity.class);
        Host.clickText("注册账号");
        Host.waitForScreen(RegisterActivity.class);

        // The nanoTime suffix, mod 10^8 in base 36, keeps the login name apart from earlier runs.
        String loginName = "reg" + Long.toString(System.nanoTime() % 100000000L, 36);
        String phone = Accounts.newPhone();
        type(R.id.et_user_name, "赵医生");
        type(R.id.et_login_name, loginName);
        type(R.id.et_password, Accounts.PASSWORD);
        type(R.id.et_password1, Accounts.PASSWORD);
        type(R.id.et_phone, phone);
        Host.clickText("获取验证码");
        // Waits up to 5000 ms until the backend has a code for this phone and the code button is
        // disabled.
        Host.waitUntil(() -> BackendServer.smsCode(phone) != null && !Host.current().findViewById(R.id.btn_get_valid_code).isEnabled(), 5000);
        type(R.id.et_valid_code, BackendServer.smsCode(phone));
        Host.clickText("注册");
        Host.waitForText("注册成功，请进行账号登录");
        Host.clickText("确定");
        Host.waitForScreen(LoginActivity.class);
        // the device was bound with the installed version (signing in from the screen stores it anew)
        SignInForm form = new SignInForm().setLoginName(loginName).setLoginPassword(Md5Util.md5(Accounts.PASSWORD));
        // The saved token lets the member API request below run as the new account.
        LoginTokenUtil.saveAccessToken(Network.getLoginApi()
                .secretSignIn(SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(new Gson().toJson(form))).blockingFirst().getData());
        assertTrue(Network.getMemberApi().getUserInfo().blockingFirst().getData().getMedicalExtraJson()
                .contains("\"versionName\":\"v1.0.1.20230301\""));

        // Registration left the login screen in front, so these fields belong to it.
        type(R.id.et_account, loginName);
        type(R.id.et_password, Accounts.PASSWORD);
        Host.clickText("登录");
        Host.waitForScreen(HomeActivity.class);
        assertEquals("赵医生", DeviceInfoUtil.getLoginUserInfo().getMemberName());
    }

    @Test
    public void eachFieldIsCheckedBeforeTheServerIsAsked() {
        Host.launch(RegisterActivity.class);
        expectAlert("请输入姓名！");
        type(R.id.et_user_name, "钱医生");
        expectAlert("请输入用户名！");
        type(R.id.et_login_name, "qd_1");
        expectAlert("用户名应为 4-16 位大写字母、小写字母或数字！");
        type(R.id.et_login_name, "qian" + Long.toString(System.nanoTime() % 100000000L, 36));
        expectAlert("请输入登录密码！");
        type(R.id.et_password, "tongue2024");
        expectAlert("密码应为 6-16 位大写字母、小写字母和数字！");
        type(R.id.et_password, Accounts.PASSWORD);
        expectAlert("请输入确认密码！");
        type(R.id.et_password1, "Tongue2042");
        expectAlert("两次密码填写不一致！");
        type(R.id.et_password1, Accounts.PASSWORD);
        expectAlert("请输入手机号码！");
        type(R.id.et_phone, "1380013800");
        expectAlert("请输入正确的手机号码！");
        type(R.id.et_phone, Accounts.newPhone());
        expectAlert("请输入验证码！");

        type(R.id.et_valid_code, "123456");
        Host.clickText("注册");
        Host.waitForText("验证码错误或已过期");
        assertTrue(Host.texts().contains("注册失败"));
        assertTrue(Host.current() instanceof RegisterActivity);
    }
}
