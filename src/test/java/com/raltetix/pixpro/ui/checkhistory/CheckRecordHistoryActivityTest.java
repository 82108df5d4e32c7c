/*
 * Robolectric tests of the check history screen, run against the backend that Host starts and
 * resets before each test, with a doctor signed in. Checks seeds patients and checks before open()
 * launches the screen, and every view helper reads the `history` field that open() sets, so open()
 * must come first. search() and select() drive the patient list. select() then waits for the
 * record list, whose rows row() lays out and fetches by data-row index. The tests cover searching
 * and paging patients, opening the preview, trend and report, and deleting records from a row and
 * from the report.
 */
package com.raltetix.pixpro.ui.checkhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.check.inquiry.InquiryActivity;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.ui.check.trend.CheckTrendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the history of checks, its patient list (search, pages) and the delete paths to the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordHistoryActivityTest {

    private MemberUserInfo user;
    private CheckRecordHistoryActivity history;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        user = Accounts.signedIn("李医生");
    }

    /**
     * Seeds 王小明 with two checks and 李华 with one, so selecting 王小明 should show two record rows.
     */
    private void seedTwoPatients() throws Exception {
        int wang = Checks.patient(user, "王小明", "13800001111", 1, 42, "教师", "已婚");
        Checks.check(user, wang, "王小明", 1, 42, Checks.RED, 101);
        Checks.check(user, wang, "王小明", 1, 42, Checks.PALE_RED, 102, 103);
        int li = Checks.patient(user, "李华", "13900002222", 2, 28, "会计", "未婚");
        Checks.check(user, li, "李华", 2, 28, Checks.RED, 104);
    }

    private void open() {
        history = Host.launch(CheckRecordHistoryActivity.class);
        // The one-second advance lets the first patient page load before a test reads the list.
        Host.advance(1000);
    }

    private RecyclerView persons() {
        return history.findViewById(R.id.check_person_list).findViewById(R.id.recycler_view);
    }

    private CheckRecordListView records() {
        return history.findViewById(R.id.check_record_list);
    }

    private void search(String text) {
        EditText field = history.findViewById(R.id.et_search);
        Host.type(field, text);
        // Firing the IME search action is what runs the query; typing alone is not relied on.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.advance(1000);
    }

    private void select(String name, int records) {
        Host.waitForText(name);
        // Only rows currently attached as children are searched, rows without a tv_name view are
        // skipped, and every row whose name matches exactly is clicked.
        for (int i = 0; i < persons().getChildCount(); i++) {
            View item = persons().getChildAt(i);
            TextView tvName = item.findViewById(R.id.tv_name);
            if (tvName != null && name.contentEquals(tvName.getText())) {
                Host.click(item.findViewById(R.id.person_wrap));
            }
        }
        Host.advance(1000);
        // Fails after 15 seconds unless the record list then holds exactly `records` data rows,
        // which also shows that the selection switched the list.
        Host.waitUntil(() -> rows(records()).size() == records, 15000);
    }

    /** The adapter positions of a list's data rows (not its refresh header, state view or load-more footer). */
    private static java.util.List<Integer> rows(RecyclerView list) {
        java.util.List<Integer> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row counts as data when its view type is above Integer.MIN_VALUE + 2, so the three
            // lowest view types are left out: MIN_VALUE + 1 is skipped while 0 is kept.
            if (list.getAdapter().getItemViewType(i) > Integer.MIN_VALUE + 2) {
                rows.add(i);
            }
        }
        return rows;
    }

    private View row(int k, int id) {
        RecyclerView list = records();
        // Lays the list out tall enough for every row, as a scroll would bring them in.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        // k indexes the data rows, not adapter positions: if position 0 held a non-data row, k = 0
        // would map to adapter position 1. A k at or past the number of data rows throws.
        return records().findViewHolderForAdapterPosition(rows(records()).get(k)).itemView.findViewById(id);
    }

    @Test
    public void searchSelectPreviewAndOpenReportAndTrend() throws Exception {
        seedTwoPatients();
        open();
        // Both patients and the prompt to pick one must show before the search, so the later
        // absence of 李华 comes from the search.
        Host.waitUntil(() -> Host.texts().containsAll(java.util.Arrays.asList("王小明", "李华", "左侧列表选择一个患者查看报告")), 15000);
        search("王");
        Host.waitUntil(() -> Host.texts().contains("王小明") && !Host.texts().contains("李华"), 15000);
        select("王小明", 2);
        assertTrue(Host.texts().contains("阳虚质、阴虚质"));

        // Tapping the fourth tongue image of the first row opens a preview whose title is then
        // awaited.
        Host.click(row(0, R.id.img_tongue4));
        Host.waitForText("舌下图（分割图）");

        Host.click(history.findViewById(R.id.btn_trend_analysis));
        Host.waitForScreen(CheckTrendActivity.class);
        // Finishing the trend screen and settling brings the history back to the front before its
        // rows are used again.
        Host.current().finish();
        Host.settle();

        Host.click(row(0, R.id.wrap_item));
        Host.waitForScreen(CheckReportActivity.class);
        Host.waitForText("手脚发凉；手足心热。");
    }

    @Test
    public void deleteFromRowAndFromReportMovesRecordsToRecycleBin() throws Exception {
        seedTwoPatients();
        open();
        select("王小明", 2);
        // Deletes the second of 王小明's two records; the first 确定 confirms the delete and the second
        // dismisses the success alert.
        Host.click(row(1, R.id.btn_delete));
        Host.clickText("确定");
        Host.waitForText("删除成功！");
        Host.clickText("确定");
        assertEquals(1, rows(records()).size());

        Host.click(row(0, R.id.wrap_item));
        Host.waitForScreen(CheckReportActivity.class);
        // The system pauses the history below the report and resumes it once the report is gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(history);
        Host.waitForText("王小明");
        Host.click(Host.current().findViewById(R.id.btn_delete));
        Host.clickText("确定");
        Host.waitForText("删除成功！");
        Host.clickText("确定");
        Host.waitForScreen(CheckRecordHistoryActivity.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(history);
        // The empty list expected here shows that the delete made from the report reached the
        // history once it came back.
        assertEquals(0, rows(records()).size());

        // Queries this user's records with delState 1 and checkPersonId 0 through the API; a total
        // of 2 matches the two records deleted above.
        DeviceCheckRecordListPageInfoForm bin = new DeviceCheckRecordListPageInfoForm();
        bin.setUserCode(user.getUserCode());
        bin.setCheckPersonId(0);
        bin.setPageIndex(1);
        bin.setPageSize(30);
        bin.setDelState(1);
        assertEquals(2L, (long) Network.getCheckHistoryApi().getCheckResult(bin).blockingFirst().getData().getTotal());
    }

    @Test
    public void aRowBoundAgainKeepsNoImageOfTheRowBefore() throws Exception {
        // 张华's check is started and left at the inquiry, so its record exists without answers;
        // closing every screen then leaves a clean stack.
        Checks.start(true, Checks.patient(user, "张华", "13700003333", 2, 36, "", ""), "张华");
        Host.waitPassingTime(() -> Host.current() instanceof InquiryActivity, 500);
        Host.closeAll();
        int wang = Checks.patient(user, "王小明", "13800001111", 1, 42, "教师", "已婚");
        Checks.check(user, wang, "王小明", 1, 42, Checks.RED, 101);
        Checks.patient(user, "赵强", "13600004444", 1, 50, "", "");
        open();
        // Selecting 王小明 first binds record rows with images; selecting 张华 then rebinds those rows
        // for a record without them.
        select("王小明", 1);
        select("张华", 1);
        // The inquiry is not answered yet, so the record has no split images.
        assertNull(((ImageView) row(0, R.id.img_tongue2)).getDrawable());

        // 赵强 was given no check, and the single row found must show no avatar drawable left over
        // from an earlier binding.
        search("赵");
        Host.waitUntil(() -> rows(persons()).size() == 1 && Host.texts().contains("赵强"), 15000);
        assertNull(((ImageView) persons().findViewHolderForAdapterPosition(rows(persons()).get(0)).itemView
                .findViewById(R.id.img_avatar)).getDrawable());
    }

    @Test
    public void patientListPagesByTenAndShowsItsEmptyTextAgainAfterAnError() {
        for (int i = 1; i <= 12; i++) {
            // Phone numbers are zero-padded: patient 7 gets "1370000" + "0007" = "13700000007".
            Checks.patient(user, "患者" + i, "1370000" + String.format("%04d", i), 1, 30, "", "");
        }
        open();
        // Ten patients load at first; scrolling to position 10 fetches the remaining two, making
        // 12.
        Host.waitUntil(() -> rows(persons()).size() == 10, 15000);
        persons().scrollToPosition(10);
        Host.advance(1000);
        Host.waitUntil(() -> rows(persons()).size() == 12, 15000);

        // Puts the list into its error state before a search that finds nobody, so the empty text
        // must replace the error view.
        history.<CheckPersonListView>findViewById(R.id.check_person_list).showErrorView();
        search("无此患者");
        Host.waitForText("未检索到患者信息");
    }
}
