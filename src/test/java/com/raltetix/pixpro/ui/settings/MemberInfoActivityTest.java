/*
 * Tests the member's own account form against the test backend. One test edits the name, work
 * unit, department, sex, region and phone, confirming the new phone with an SMS code. It then
 * checks the saved account both locally and on the server, and that leaving the screen stops the
 * code countdown. The other test makes one mistake at a time, expects its alert, and restores the
 * field before the next. A save with the restored values must then succeed with the phone
 * unchanged.
 */
package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.utils.DeviceInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the member edits the own account; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest {

    /**
     * Each test assigns the screen after signing in, and the field helper reads from it.
     */
    private MemberInfoActivity screen;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void editedAccountIsSavedAndStored() throws Exception {
        Accounts.signedIn("王医生");
        screen = Host.launch(MemberInfoActivity.class);
        Host.type(field(R.id.et_member_name), "王大夫");
        Host.type(field(R.id.et_work_unit), "中医院");
        Host.type(field(R.id.et_department), "脾胃科");
        // Choosing female must be stored as sex 2.
        Host.click(screen.findViewById(R.id.tv_sex_female));
        // The region picker is answered with province, city and district in that order, and the
        // three are stored in separate fields.
        Host.click(screen.findViewById(R.id.et_home));
        Host.clickText("北京市");
        Host.clickText("北京市");
        Host.clickText("海淀区");
        String phone = Accounts.newPhone();
        Host.type(field(R.id.et_phone), phone);
        // Typing a phone different from the account's reveals the code row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wrap_valid_code).getVisibility());
        Host.click(screen.findViewById(R.id.btn_get_valid_code));
        Host.waitUntil(() -> BackendServer.smsCode(phone) != null && !screen.findViewById(R.id.btn_get_valid_code).isEnabled(), 15000);
        Host.type(field(R.id.et_valid_code), BackendServer.smsCode(phone));
        Host.click(screen.findViewById(R.id.btn_edit));
        Host.waitForText("账号信息保存成功！");

        // The stored local user and the server's copy must both reflect the save, including the
        // department inside the extra JSON.
        MemberUserInfo stored = DeviceInfoUtil.getLoginUserInfo();
        assertEquals("王大夫", stored.getMemberName());
        assertEquals(phone, stored.getPhone());
        assertEquals(Integer.valueOf(2), stored.getSex());
        assertEquals("北京市北京市海淀区", stored.getProvince() + stored.getCity() + stored.getDistrict());
        MemberUserInfo server = Network.getMemberApi().getUserInfo().blockingFirst().getData();
        assertEquals(phone, server.getPhone());
        assertEquals("海淀区", server.getDistrict());
        assertEquals(true, server.getMedicalExtraJson().contains("脾胃科"));

        // leaving the screen ends the code countdown
        TextView codeButton = screen.findViewById(R.id.btn_get_valid_code);
        String shown = codeButton.getText().toString();
        // The screen is finished and settled first, so the 3000 ms advance can only change the
        // label if the countdown outlived the screen.
        screen.finish();
        Host.settle();
        Host.advance(3000);
        assertEquals(shown, codeButton.getText().toString());
    }

    @Test
    public void formChecksStopTheSave() throws Exception {
        MemberUserInfo user = Accounts.signedIn("李医生");
        screen = Host.launch(MemberInfoActivity.class);
        // Each row holds a field id, a bad value and the alert it must raise. "2" plus the rest of
        // the phone swaps the first digit, and a new valid phone without a code triggers the code
        // alert.
        Object[][] mistakes = {
                {R.id.et_member_name, " ", "请填写姓名！"},
                {R.id.et_login_name, "ab", "用户名应为 4-16 位大写字母、小写字母或数字！"},
                {R.id.et_contact_number, "0571888", "请输入正确的联系电话！"},
                {R.id.et_phone, "2" + user.getPhone().substring(1), "请输入正确的手机号码！"},
                {R.id.et_phone, Accounts.newPhone(), "请输入验证码！"},
        };
        // Each field is restored after its alert, so every save attempt carries exactly one
        // mistake.
        for (Object[] m : mistakes) {
            EditText f = field((int) m[0]);
            String before = f.getText().toString();
            Host.type(f, (String) m[1]);
            Host.click(screen.findViewById(R.id.btn_edit));
            Host.waitForText((String) m[2]);
            Host.clickText("确定");
            Host.type(f, before);
        }
        // With every field restored, the final save sends the original values, so the server's
        // phone must still be the user's.
        Host.click(screen.findViewById(R.id.btn_edit));
        Host.waitForText("账号信息保存成功！");
        assertEquals(user.getPhone(), Network.getMemberApi().getUserInfo().blockingFirst().getData().getPhone());
    }
}
