/*
 * Checks the recycle bin screen against the in-process backend, with later and row borrowed from
 * SettingActivityTest. setUp signs in one doctor and moves two finished checks into the bin: one
 * for a patient aged 36 and one with age 0. The first test reads the list, narrows it with a
 * search sent on the keyboard's search action and opens a tongue image preview. The second
 * restores one check through its confirm and success dialogs, then asks the backend through
 * records which delete state each patient's check now has.
 */
package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;
import static com.raltetix.pixpro.ui.settings.SettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.recycle.RecycleRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J27: the recycle bin lists, searches and previews deleted checks; a restored check returns to history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class RecycleRecordActivityTest {

    /**
     * The doctor signed in by setUp; deletedCheck creates every patient and check under this
     * account, so it must be set before those calls.
     */
    private MemberUserInfo user;

    @Before
    public void setUp() throws Exception {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("回收医生");
        deletedCheck("赵一", 36);
        deletedCheck("钱二", 0);
    }

    /** A finished check of a new patient (age 0: not given), deleted to the bin as the history screen does. */
    private void deletedCheck(String patient, int age) throws Exception {
        int personId = Checks.patient(user, patient, Accounts.newPhone(), 2, age, null, null);
        int recordId = Checks.check(user, personId, patient, 2, age, Checks.RED)[0];
        // Delete state 1 is the bin: after a restore, records(1, ...) no longer finds the check
        // and records(0, ...) does. blockingFirst waits for the reply, so the bin is filled before
        // any screen opens.
        Network.getCheckHistoryApi().deleteCheckRecord(recordId, (short) 1).blockingFirst();
    }

    /** The check records of the signed-in user with this delete state whose patient matches the text. */
    private static List<DeviceCheckAllResultVO> records(int delState, String search) {
        DeviceCheckRecordListPageInfoForm form = new DeviceCheckRecordListPageInfoForm();
        form.setSearchContent(search);
        form.setCheckPersonId(0);
        // Page 1 of up to 30 rows; each search here matches at most one check, so one page holds
        // the whole answer.
        form.setPageIndex(1);
        form.setPageSize(30);
        form.setDelState(delState);
        return Network.getCheckHistoryApi().getCheckResult(form).blockingFirst().getData().getRows();
    }

    private RecycleRecordActivity open() throws Exception {
        RecycleRecordActivity screen = Host.launch(RecycleRecordActivity.class);
        // later lets the launch's delayed work and the click debounce pass; waiting for 钱二, one of
        // the two bin rows, shows the list has loaded before a test reads or clicks it.
        later(1000);
        Host.waitForText("钱二");
        return screen;
    }

    @Test
    public void binListsSearchesAndPreviews() throws Exception {
        RecycleRecordActivity screen = open();
        assertTrue(Host.texts().contains("回收站"));
        assertTrue(Host.texts().contains("赵一"));
        assertTrue(Host.texts().contains("36岁"));
        // 中医诊断: the constitution computed for a red tongue with a tortuous vein.
        assertTrue(Host.texts().contains("血瘀质"));

        EditText search = screen.findViewById(R.id.et_search);
        Host.type(search, "赵");
        // The search is sent through the keyboard's search action, as the user's enter key would
        // send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        later(1000);
        // Waits up to 15000 ms for both conditions at once: 钱二 gone shows the filter applied, and
        // 赵一 still present shows it kept the match.
        Host.waitUntil(() -> !Host.texts().contains("钱二") && Host.texts().contains("赵一"), 15000);
        assertTrue(Host.texts().contains("赵一"));
        assertTrue(Host.texts().contains("36岁"));

        // row climbs from the name to its list item, so the image clicked is the one in 赵一's row;
        // the preview shows the title 舌面图.
        Host.click(row("赵一").findViewById(R.id.img_tongue1));
        Host.waitForText("舌面图");
    }

    @Test
    public void restoredCheckReturnsToHistory() throws Exception {
        open();
        // In the bin, the row's btn_delete restores rather than deletes, as the 是否确认还原？ dialog
        // that follows shows.
        Host.click(row("赵一").findViewById(R.id.btn_delete));
        Host.waitForText("是否确认还原？");
        // The first 确定 confirms the restore, and the second closes the 还原成功！ message.
        Host.clickText("确定");
        Host.waitForText("还原成功！");
        Host.clickText("确定");
        assertFalse(Host.texts().contains("赵一"));
        assertTrue(Host.texts().contains("钱二"));
        // The backend now has 赵一's check at delete state 0 (history) and none left at 1, while
        // 钱二's is still in the bin.
        assertEquals(1, records(0, "赵一").size());
        assertEquals(0, records(1, "赵一").size());
        assertEquals(1, records(1, "钱二").size());
    }
}
