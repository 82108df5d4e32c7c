package com.raltetix.pixpro.ui.check.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionVO;
import com.raltetix.pixpro.data.model.jpush.PushMessage;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J17: the questionnaire, one question at a time; the submitted answers end in the report of the result. */
@RunWith(RobolectricTestRunner.class)
public class InquiryActivityTest {

    private InquiryActivity inquiry;

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Accounts.signedIn("王医生");
        Checks.start(true, Checks.patient("陈静"), "陈静");
        // Moves the fake clock in 500 ms steps so that delayed work comes due; waiting for the "是"
        // choice as well as the screen means the questions are loaded before any test reads them.
        Host.waitPassingTime(() -> Host.current() instanceof InquiryActivity && Host.texts().contains("是"), 500);
        inquiry = (InquiryActivity) Host.current();
    }

    @After
    public void tearDown() {
        Host.closeAll();
    }

    @Test
    public void answeredQuestionnaireOpensTheReport() {
        assertTrue(Host.texts().contains("1/8、您容易疲乏吗？"));
        Checks.answer();
        Host.waitPassingTime(() -> Host.current() instanceof CheckReportActivity, 500);

        // The record id comes from the intent that opened the questionnaire, and is 0 if that
        // extra is absent.
        int recordId = inquiry.getIntent().getIntExtra("recordId", 0);
        Integer resultId = Network.getCheckApi().findRecord(recordId).blockingFirst().getData().getResultId();
        assertEquals(resultId.intValue(), Host.current().getIntent().getIntExtra("resultId", 0));
        List<DeviceCheckQuestionVO> answers = Network.getInquiryApi().getAllQuestionsByRecordId(recordId).blockingFirst().getData();
        assertEquals("是", answers.get(0).getAnswer());
        for (DeviceCheckQuestionVO q : answers.subList(1, answers.size())) {
            assertEquals("否", q.getAnswer());
        }
    }

    @Test
    public void requiredQuestionLeftEmptyIsRefused() {
        inquiry.questionList.get(0).setChecked(true);
        Host.clickText("下一题");

        assertTrue(Host.texts().contains("请回答问题！"));
        Host.clickText("确定");
        assertTrue(Host.texts().contains("1/8、您容易疲乏吗？"));
    }

    @Test
    public void aPushBeforeSubmitIsHandled() {
        int recordId = inquiry.getIntent().getIntExtra("recordId", 0);
        EventBus.getDefault().post(new PushMessage(0, String.valueOf(recordId)));
        // Settling runs the looper and builds any activity started in answer to the push; without
        // it, current() would still be the old inquiry.
        Host.settle();

        assertTrue(inquiry.isFinishing());
        assertEquals(recordId, Host.current().getIntent().getIntExtra("recordId", 0));
        assertTrue(Host.current() instanceof InquiryActivity);
    }
}
