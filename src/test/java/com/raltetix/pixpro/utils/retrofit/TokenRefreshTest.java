/*
 * Checks token handling through the change-password form against the backend. issueToken reads
 * pixpro.backend.tokenTtlSeconds for a token's life. Req.user answers 1200001 once that time has
 * passed and 421 for a token that was signed out. The tests cover a refresh and retry after
 * expiry, the retried request's own error, a signed-out token leading to login, and a missing
 * stored user.
 */
package com.raltetix.pixpro.utils.retrofit;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.ui.settings.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: an expired token is refreshed and the request retried; a refused token or no user leads to login. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    /** Opens Settings -> change password and confirms it with this old password. */
    private static Activity changePassword(String oldPassword) {
        // The password fields are looked up on the settings screen after the click, so the form
        // opens within that screen.
        Activity settings = Host.launch(SettingActivity.class);
        Host.click(settings.findViewById(R.id.wrap_edit_password));
        Host.waitForText("忘记密码？");
        Host.type(settings.findViewById(R.id.et_old_password), oldPassword);
        Host.type(settings.findViewById(R.id.et_new_password), "Renewed1234");
        Host.type(settings.findViewById(R.id.et_confirm_password), "Renewed1234");
        Host.clickText("确定");
        return settings;
    }

    /** Signs in with a token that lives one second, and lets it expire. */
    private static void signedInWithExpiredToken() throws InterruptedException {
        // Set only around the sign-in, so just this token lives one second; the finally clears it
        // so later tokens get the 7200 s default.
        System.setProperty("pixpro.backend.tokenTtlSeconds", "1");
        try {
            Accounts.signedIn("续期用户");
        } finally {
            System.clearProperty("pixpro.backend.tokenTtlSeconds");
        }
        // 1100 ms is past the one-second life, so the next request finds
        // System.currentTimeMillis() beyond expiresAt.
        Thread.sleep(1100);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws InterruptedException {
        signedInWithExpiredToken();
        String expired = LoginTokenUtil.getToken();
        changePassword(Accounts.PASSWORD);
        Host.waitForText("密码修改成功！");
        // A different stored token after success shows that the refresh replaced the expired one.
        assertNotEquals(expired, LoginTokenUtil.getToken());
    }

    @Test
    public void businessErrorOfTheRetriedRequestIsShown() throws InterruptedException {
        signedInWithExpiredToken();
        changePassword("Wrong1234");
        // The retried request reaches updatePassword, which answers code 2 with 原密码错误 for the
        // wrong old password.
        Host.waitForText("原密码错误");
    }

    @Test
    public void refusedTokenLeadsToLogin() {
        Accounts.signedIn("异地注销");
        // Signs out on the server with the current token. loginOutAndLogging marks the token
        // inactive and the user signed out, so later calls get 421 and getOAuth2AccessToken
        // refuses a new token.
        Network.getLoginApi().loginOutAndLogging("在别处退出登录", "medical_user").blockingFirst();
        Activity settings = changePassword(Accounts.PASSWORD);
        Host.waitForScreen(LoginActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void noStoredUserAsksToLogInAgain() {
        LoginTokenUtil.loginOut();
        Host.launch(SettingActivity.class);
        Host.waitForText("登录状态已失效，请重新登录");
        Host.clickText("重新登录");
        Host.waitForScreen(LoginActivity.class);
    }
}
