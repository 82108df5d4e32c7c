/*
 * Robolectric tests of the waiting screen after a check is started. Each test registers itself on
 * the default EventBus, and on() keeps the record ID from the upload success event so the test can
 * query that record. Checks.start launches the flow. The tests then use Host.waitPassingTime to
 * wait for the linked record, the patient summary, and the screen or alert that the record's state
 * leads to. tearDown unregisters and closes every screen so later tests receive no events.
 */
package com.raltetix.pixpro.ui.checkloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.Records;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.check.inquiry.InquiryActivity;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEventCode;
import com.raltetix.pixpro.ui.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the waiting screen links the patient to the check once the record exists, then follows the record's state. */
@RunWith(RobolectricTestRunner.class)
public class CheckLoadingActivityTest {

    /**
     * Zero until the success event arrives; the waits below treat any positive value as linked.
     */
    private int linkedRecordId;

    @Subscribe
    public void on(UploadCheckInfoEvent event) {
        // Events with other codes are ignored, so only a successful upload sets the ID.
        if (event.getEvent() == UploadCheckInfoEventCode.upload_check_user_info_success) {
            linkedRecordId = (Integer) event.getData();
        }
    }

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Accounts.signedIn("王医生");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Host.closeAll();
    }

    @Test
    public void showsTheRecordWhileCheckingThenOpensTheInquiry() {
        int personId = Checks.patient("张秀兰");
        Checks.start(true, personId, "张秀兰");
        Host.waitPassingTime(() -> linkedRecordId > 0, 50);
        // The backend must link the record to the patient the check was started for.
        assertEquals(personId, Records.personId(linkedRecordId));

        // The stand-in analyses the linked check for a while (state 0) before the inquiry (state 3).
        Host.waitPassingTime(() -> Host.texts().contains("张秀兰"), 1000);
        assertTrue(Host.texts().contains("女"));
        assertTrue(Host.texts().contains("36 岁"));
        assertTrue(Host.texts().stream().anyMatch(t -> t.startsWith("采集编号：JC")));

        Host.waitPassingTime(() -> Host.current() instanceof InquiryActivity, 500);
        // The inquiry screen must open for the same record, passed as the "recordId" extra.
        assertEquals(linkedRecordId, Host.current().getIntent().getIntExtra("recordId", 0));
    }

    @Test
    public void checkFinishedWithoutInquiryOpensTheReport() {
        Checks.start(true, Checks.patient("孙六"), "孙六");
        Host.waitPassingTime(() -> linkedRecordId > 0, 50);
        // Answers are sent only once the record reaches state 3; answering through the API skips
        // the inquiry screen's own input.
        Host.waitUntil(() -> Network.getCheckApi().findRecord(linkedRecordId).blockingFirst().getData().getCheckState() == 3, 15000);
        Network.getInquiryApi().answerQuestion("101-否", "1-否", linkedRecordId).blockingFirst();

        Host.waitPassingTime(() -> Host.current() instanceof CheckReportActivity, 500);
        Integer resultId = Network.getCheckApi().findRecord(linkedRecordId).blockingFirst().getData().getResultId();
        // The report must open for the resultId the record now holds.
        assertEquals(resultId.intValue(), Host.current().getIntent().getIntExtra("resultId", 0));
    }

    @Test
    public void photoWithoutTongueEndsInItsAlert() {
        // Starting with false leads here to the alert about an unrecognised tongue.
        Checks.start(false, Checks.patient("李四"), "李四");
        Host.waitPassingTime(() -> Host.texts().contains("舌像无法识别，请重新进行检测！"), 200);

        Host.clickText("确定");
        Host.waitPassingTime(() -> Host.current() instanceof HomeActivity, 200);
    }

    @Test
    public void noResultWithinFiveMinutesAlertsAndGoesHome() {
        // The backend analysis is set to 3600 seconds so no result arrives before the screen gives
        // up; the finally block clears the property so later tests don't inherit it.
        System.setProperty("pixpro.backend.analysisSeconds", "3600");
        try {
            CheckLoadingActivity loading = Checks.start(true, Checks.patient("赵五"), "赵五");
            Host.waitPassingTime(() -> linkedRecordId > 0, 50);

            Host.waitPassingTime(() -> Host.texts().contains("本次检测数据已提交，请返回主界面。\n或检查设备网络连接是否正常！"), 10_000);
            Host.clickText("确定");
            Host.waitPassingTime(() -> Host.current() instanceof HomeActivity, 200);
            // The waiting screen itself must be destroyed, not only covered by the home screen.
            assertTrue(loading.isDestroyed());
        } finally {
            System.clearProperty("pixpro.backend.analysisSeconds");
        }
    }
}
