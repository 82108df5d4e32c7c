/*
 * Covers the login screen against the test backend. It signs in with account and password, and
 * with phone and SMS code. It checks that the code countdowns of the login and register screens
 * stop once those screens are left. It also walks through the alerts for blank or malformed fields
 * and for wrong credentials. setUp launches the login screen before each test, and both helpers
 * act on that instance.
 */
package com.raltetix.pixpro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** J3 and J4: signing in with account and password or with phone and SMS code, and the checks before it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * This is the screen launched in setUp; the type helper looks its fields up here.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        login = Host.launch(LoginActivity.class);
    }

    private void type(int id, String text) {
        Host.type(login.findViewById(id), text);
    }

    /**
     * Taps the button, waits for the alert text, then dismisses the alert with 确定.
     */
    private void expectAlert(String button, String text) {
        Host.clickText(button);
        Host.waitForText(text);
        Host.clickText("确定");
    }

    @Test
    public void accountAndPasswordSignIn() {
        // The name is made unique per run from nanoTime mod 10^8 in base 36, which gives at most
        // six digits. For example, 12345678 becomes "acc7clzi".
        String loginName = "acc" + Long.toString(System.nanoTime() % 100000000L, 36);
        Accounts.register("张医生", loginName, Accounts.newPhone());

        type(R.id.et_account, loginName);
        type(R.id.et_password, Accounts.PASSWORD);
        Host.clickText("登录");
        Host.waitForScreen(HomeActivity.class);

        // Success leaves both an access token and the stored user behind.
        assertNotNull(LoginTokenUtil.getAccessToken().getAccess_token());
        assertEquals(loginName, DeviceInfoUtil.getLoginUserInfo().getLoginName());
        // The server's extra JSON is polled for up to 5000 ms rather than asserted at once, and it
        // must carry the installed version name.
        Host.waitUntil(() -> Network.getMemberApi().getUserInfo().blockingFirst().getData()
                .getMedicalExtraJson().contains("\"versionName\":\"v1.0.0.20220625\""), 5000);
    }

    @Test
    public void phoneAndSmsCodeSignIn() {
        String phone = Accounts.newPhone();
        String loginName = "ph" + Long.toString(System.nanoTime() % 100000000L, 36);
        Accounts.register("李医生", loginName, phone);

        Host.clickText("手机验证码登录");
        type(R.id.et_phone, phone);
        Host.clickText("获取验证码");
        TextView codeButton = login.findViewById(R.id.btn_get_valid_code);
        Host.waitUntil(() -> !codeButton.isEnabled() && codeButton.getText().toString().endsWith(" s"), 5000);
        // After 59 more seconds on the system clock and a settle, the countdown must be over: the
        // label reads "获取验证码" again and the button is enabled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
        Host.settle();
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        // The code issued before the countdown ended is still accepted at sign-in.
        type(R.id.et_valid_code, BackendServer.smsCode(phone));
        Host.clickText("登录");
        Host.waitForScreen(HomeActivity.class);
        assertEquals(loginName, DeviceInfoUtil.getLoginUserInfo().getLoginName());
    }

    /**
     * Starts a countdown on the login screen, then another on the register screen. It comes back
     * to login through the "已有账号，去登录" link, and then both labels must stay the same for 3000 ms.
     */
    @Test
    public void codeCountdownsEndWithTheirScreens() {
        Host.clickText("手机验证码登录");
        type(R.id.et_phone, Accounts.newPhone());
        Host.clickText("获取验证码");
        // The reference is kept so the label can still be read after the screen changes.
        TextView loginButton = login.findViewById(R.id.btn_get_valid_code);
        Host.waitUntil(() -> loginButton.getText().toString().endsWith(" s"), 5000);
        Host.clickText("注册账号");
        Host.waitForScreen(RegisterActivity.class);
        Host.type(Host.current().findViewById(R.id.et_phone), Accounts.newPhone());
        Host.clickText("获取验证码");
        TextView registerButton = Host.current().findViewById(R.id.btn_get_valid_code);
        Host.waitUntil(() -> registerButton.getText().toString().endsWith(" s"), 5000);
        Host.clickText("已有账号，去登录");
        Host.waitForScreen(LoginActivity.class);

        String loginShown = loginButton.getText().toString();
        String registerShown = registerButton.getText().toString();
        Host.advance(3000);
        assertEquals(loginShown, loginButton.getText().toString());
        assertEquals(registerShown, registerButton.getText().toString());
    }

    /**
     * The checks come in order: both fields blank, then a wrong password for a real account. After
     * that come the phone checks: no phone, a badly formed phone, no code, and finally a code for
     * a phone that was never registered. The screen must stay on login throughout.
     */
    @Test
    public void blankFieldsAndWrongPasswordAreAlerted() {
        expectAlert("登录", "用户名或者密码不能为空！");
        String loginName = "wp" + Long.toString(System.nanoTime() % 100000000L, 36);
        Accounts.register("王医生", loginName, Accounts.newPhone());
        type(R.id.et_account, loginName);
        type(R.id.et_password, "Tongue2025");
        Host.clickText("登录");
        Host.waitForText("账号或密码错误");
        // The refusal comes with the title "登录失败" as well as the message.
        assertTrue(Host.texts().contains("登录失败"));
        Host.clickText("确定");
        assertTrue(Host.current() instanceof LoginActivity);

        Host.clickText("手机验证码登录");
        expectAlert("获取验证码", "请输入手机号码！");
        // Eleven digits are still refused as a malformed number.
        type(R.id.et_phone, "28812345678");
        expectAlert("登录", "请输入正确的手机号码！");
        type(R.id.et_phone, Accounts.newPhone());
        expectAlert("登录", "请输入验证码！");
        type(R.id.et_valid_code, "000000");
        Host.clickText("登录");
        Host.waitForText("该手机号未注册");
        assertTrue(Host.current() instanceof LoginActivity);
    }
}
