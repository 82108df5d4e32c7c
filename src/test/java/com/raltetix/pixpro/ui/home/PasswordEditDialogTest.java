/*
 * Exercises the password dialog opened from Settings. The first test changes the password with the
 * old one, reopens the dialog to reset it with an SMS code from the test backend, and then proves
 * the reset password works by signing in through the API. The second test checks two refusals in
 * order: a mistyped confirmation, then a wrong old password. Each test signs in a fresh user in
 * setUp and keeps it in a field, so the test can read that user's phone and login name.
 */
package com.raltetix.pixpro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.login.SignInForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.SettingActivity;
import com.raltetix.pixpro.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hutool.crypto.SmUtil;

/** J7: change the password with the old one, or reset it with an SMS code, from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordEditDialogTest {

    /**
     * This is the account signed in by setUp; the reset path reads its phone and login name.
     */
    private MemberUserInfo user;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("改密用户");
    }

    /**
     * The "忘记密码？" link only shows while the dialog is open, so waiting for that text marks the
     * dialog as ready.
     */
    private static void openDialog(Activity settings) {
        Host.click(settings.findViewById(R.id.wrap_edit_password));
        Host.waitForText("忘记密码？");
    }

    @Test
    public void changeWithOldPasswordThenResetByPhoneCode() throws InterruptedException {
        Activity settings = Host.launch(SettingActivity.class);
        openDialog(settings);
        Host.type(settings.findViewById(R.id.et_old_password), Accounts.PASSWORD);
        Host.type(settings.findViewById(R.id.et_new_password), "Changed1234");
        Host.type(settings.findViewById(R.id.et_confirm_password), "Changed1234");
        Host.clickText("确定");
        Host.waitForText("密码修改成功！");
        Host.clickText("确定");
        // Once the success alert is dismissed, the link's absence shows that the dialog itself has
        // closed.
        assertFalse(Host.texts().contains("忘记密码？"));

        // The real pause keeps the second open tap apart from the earlier taps.
        Thread.sleep(400);
        openDialog(settings);
        Host.clickText("忘记密码？");
        // The reset form must come prefilled with the signed-in user's phone.
        assertEquals(user.getPhone(), ((EditText) settings.findViewById(R.id.et_phone)).getText().toString());
        Host.clickText("获取验证码");
        TextView codeButton = settings.findViewById(R.id.btn_get_valid_code);
        // A disabled button whose label ends in " s" means the countdown has started; the wait
        // gives up after 5000 ms.
        Host.waitUntil(() -> !codeButton.isEnabled() && codeButton.getText().toString().endsWith(" s"), 5000);
        // smsCode reads the code the test backend issued for this phone.
        Host.type(settings.findViewById(R.id.et_valid_code), BackendServer.smsCode(user.getPhone()));
        Host.type(settings.findViewById(R.id.et_new_password), "Reset5678");
        Host.clickText("确定");
        Host.waitForText("密码修改成功！");
        // closing the dialog ends its code countdown
        Host.clickText("确定");
        String shown = codeButton.getText().toString();
        // Had the countdown kept running, 3000 ms would have changed the label, so an equal label
        // shows it stopped.
        Host.advance(3000);
        assertEquals(shown, codeButton.getText().toString());

        // The login name and MD5 of the new password are sent as SM4-encrypted hex JSON, and the
        // test expects response code 0.
        SignInForm form = new SignInForm().setLoginName(user.getLoginName()).setLoginPassword(Md5Util.md5("Reset5678"));
        assertEquals(0, Network.getLoginApi()
                .secretSignIn(SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(new Gson().toJson(form))).blockingFirst().getCode());
    }

    /**
     * The confirmation mismatch is caught before any request. After only the confirmation is
     * retyped, the old-password error comes back from the server, so the other fields keep their
     * values across the first alert.
     */
    @Test
    public void mistypedConfirmationIsRefusedAndWrongOldPasswordIsReported() {
        Activity settings = Host.launch(SettingActivity.class);
        openDialog(settings);
        Host.type(settings.findViewById(R.id.et_old_password), "Wrong1234");
        Host.type(settings.findViewById(R.id.et_new_password), "Changed1234");
        Host.type(settings.findViewById(R.id.et_confirm_password), "Changed1243");
        Host.clickText("确定");
        Host.waitForText("两次密码不一致！");
        Host.clickText("确定");

        Host.type(settings.findViewById(R.id.et_confirm_password), "Changed1234");
        Host.clickText("确定");
        Host.waitForText("原密码错误");
    }
}
