package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;
import static com.raltetix.pixpro.ui.settings.SettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.recycle.RecycleRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: the recycle bin lists, searches and previews deleted checks; a restored check returns to history. */
@RunWith(RobolectricTestRunner.class)
public class RecycleRecordActivityTest {

    private MemberUserInfo user;

    @Before
    public void setUp() throws Exception {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("回收医生");
        CheckSeeds.deletedCheck(user, "赵一");
        CheckSeeds.deletedCheck(user, "钱二");
    }

    private RecycleRecordActivity open() throws Exception {
        RecycleRecordActivity screen = Host.launch(RecycleRecordActivity.class);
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

        EditText search = screen.findViewById(R.id.et_search);
        Host.type(search, "赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        later(1000);
        Host.waitUntil(() -> !Host.texts().contains("钱二"), 15000);
        assertTrue(Host.texts().contains("赵一"));

        Host.click(row("赵一").findViewById(R.id.img_tongue1));
        Host.waitForText("舌面图");
    }

    @Test
    public void restoredCheckReturnsToHistory() throws Exception {
        open();
        Host.click(row("赵一").findViewById(R.id.btn_delete));
        Host.waitForText("是否确认还原？");
        Host.clickText("确定");
        Host.waitForText("还原成功！");
        Host.clickText("确定");
        assertFalse(Host.texts().contains("赵一"));
        assertTrue(Host.texts().contains("钱二"));
        assertEquals(1, CheckSeeds.records(0, "赵一").size());
        assertEquals(0, CheckSeeds.records(1, "赵一").size());
        assertEquals(1, CheckSeeds.records(1, "钱二").size());
    }
}
