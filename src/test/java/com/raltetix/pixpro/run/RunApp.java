/*
 * Prints each distinct screen met while the app is driven under Robolectric. Without the
 * pixpro.run.from setting, it opens StartActivity, grants its permissions and waits up to 15
 * seconds for another screen. With login, it fills and submits the register form, reads the SMS
 * code from BackendServer, then signs in and ends on HomeActivity. print compares class name and
 * texts with the last output, so an unchanged screen prints once.
 */
package com.raltetix.pixpro.run;

import android.app.Activity;
import android.widget.EditText;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.StartActivity;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.ui.login.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Starts the backend stand-in and the app's launcher under Robolectric and prints each screen it
 * reaches with its texts (see README). With -Dpixpro.run.from=login the run begins behind the
 * licence: it registers an account on the register screen and signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    private String shown = "";

    @Test
    public void run() {
        Host.backend();
        Host.networkAvailable();
        if ("login".equals(System.getProperty("pixpro.run.from"))) {
            behindTheLicence();
        } else {
            StartActivity start = Host.launch(StartActivity.class);
            print();
            Host.answerPermissions(start, true);
            Host.waitUntil(() -> !(Host.current() instanceof StartActivity), 15000);
            print();
        }
    }

    private void behindTheLicence() {
        String phone = Accounts.newPhone();
        // The phone number has 11 characters (139 plus eight digits), so substring(7) keeps the
        // last four: 13912345678 gives doctor5678.
        String loginName = "doctor" + phone.substring(7);
        Host.launch(LoginActivity.class);
        print();
        Host.clickText("注册账号");
        Host.waitForScreen(RegisterActivity.class);
        Activity register = Host.current();
        Host.type(register.findViewById(R.id.et_user_name), "王医生");
        Host.type(register.findViewById(R.id.et_login_name), loginName);
        Host.type(register.findViewById(R.id.et_password), Accounts.PASSWORD);
        Host.type(register.findViewById(R.id.et_password1), Accounts.PASSWORD);
        Host.type(register.findViewById(R.id.et_phone), phone);
        Host.clickText("获取验证码");
        // The code may not exist yet when the click returns, so it is polled for up to 15 seconds
        // before being typed.
        Host.waitUntil(() -> BackendServer.smsCode(phone) != null, 15000);
        Host.type(register.findViewById(R.id.et_valid_code), BackendServer.smsCode(phone));
        print();
        Host.clickText("注册");
        Host.waitForText("注册成功，请进行账号登录");
        print();
        Host.clickText("确定");
        Host.waitForScreen(LoginActivity.class);
        Activity login = Host.current();
        Host.type(login.findViewById(R.id.et_account), loginName);
        Host.type(login.findViewById(R.id.et_password), Accounts.PASSWORD);
        print();
        Host.clickText("登录");
        Host.waitForScreen(HomeActivity.class);
        print();
    }

    private void print() {
        Activity a = Host.current();
        List<String> texts = Host.texts();
        // A missing activity prints as (none). The key joins the simple class name with the text
        // list, so a change in either one prints a new line.
        String screen = (a == null ? "(none)" : a.getClass().getSimpleName()) + " " + texts;
        if (!screen.equals(shown)) {
            System.out.println("== " + screen);
            shown = screen;
        }
    }
}
