/*
 * Fills the operation log by signing one account in repeatedly through the API and logging it out
 * once, then opens the log screen. The first page must hold fewer than 34 entries, and scrolling
 * to the end must load more. A keyword search must leave only the logout entry, and the system-log
 * tab must show its empty state.
 */
package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.login.SignInForm;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.log.LogRecordActivity;
import com.raltetix.pixpro.utils.Md5Util;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hutool.crypto.SmUtil;

/** J26: the operation logs of earlier logins and logouts, by tab, search and page. */
@RunWith(RobolectricTestRunner.class)
public class LogRecordActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    /**
     * Signs in through the encrypted API, exactly as the screen's request does, and saves the
     * token. The test expects each call to add an "账号密码登录" entry.
     */
    private static void signIn(String loginName) {
        SignInForm form = new SignInForm().setLoginName(loginName).setLoginPassword(Md5Util.md5(Accounts.PASSWORD));
        LoginTokenUtil.saveAccessToken(Network.getLoginApi()
                .secretSignIn(SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(new Gson().toJson(form))).blockingFirst().getData());
    }

    @Test
    public void logsOfLoginsAndLogoutsAreListedSearchedAndPaged() throws Exception {
        String loginName = Accounts.signedIn("日志医生").getLoginName();
        // Adds one logout entry whose text is the login name followed by "账号退出登录！", for the later
        // search to find.
        Network.getLoginApi().loginOutAndLogging(loginName + "账号退出登录！", "medical_user").blockingFirst();
        // The 31 sign-ins plus the logout are enough to spread the log over more than one page.
        for (int i = 0; i < 31; i++) {
            signIn(loginName);
        }
        LogRecordActivity screen = Host.launch(LogRecordActivity.class);
        later(1000);
        Host.waitForText(loginName + "账号密码登录");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() < 34);
        // Scrolling to the last item should fetch the next page, and the count is polled for up to
        // 15000 ms until it passes 33.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(1000);
        Host.waitUntil(() -> list.getAdapter().getItemCount() > 33, 15000);

        EditText search = screen.findViewById(R.id.et_search);
        Host.type(search, "退出");
        // The search is submitted through the keyboard's search action rather than a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        later(1000);
        Host.waitUntil(() -> !Host.texts().contains(loginName + "账号密码登录")
                && Host.texts().contains(loginName + "账号退出登录！"), 15000);

        // The system tab holds none of these entries, so it shows "未检索到日志".
        Host.click(screen.findViewById(R.id.wrap_log_system));
        later(1000);
        Host.waitForText("未检索到日志");
        assertTrue(Host.texts().contains("系统日志"));
    }
}
