/*
 * Robolectric tests of PushDowngradeHelper, which polls a check record and posts its state on the
 * default EventBus as a PushMessage. setUp signs in, starts UploadCheckInfoService with two tongue
 * photos and learns the new record id from the UploadCheckInfoEvent it posts. The tests then set
 * checkState and preJudgeTongue through Records and compare the message a poll produces. The test
 * class is itself the subscriber, so it registers before the upload and unregisters in tearDown.
 */
package com.raltetix.pixpro.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.backend.Records;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.jpush.PushMessage;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The polling that stands in for push: each state of the check record becomes its PushMessage. */
@RunWith(RobolectricTestRunner.class)
public class PushDowngradeHelperTest {

    private final List<PushMessage> messages = new ArrayList<>();

    private int recordId;

    @Subscribe
    public void on(PushMessage message) {
        messages.add(message);
    }

    @Subscribe
    public void on(UploadCheckInfoEvent event) {
        // The event's data is the created record id; setUp waits until this field turns positive.
        recordId = (Integer) event.getData();
    }

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Accounts.signedIn("王医生");
        EventBus.getDefault().register(this);
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(Checks.jpeg(true), Checks.jpeg(true), Checks.COORD));
        Host.waitPassingTime(() -> recordId > 0, 100);
        Host.closeAll();
        messages.clear();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Host.closeAll();
    }

    @Test
    public void recordStatesBecomeTheirMessages() {
        Records.setState(recordId, 0, 1);
        PushDowngradeHelper helper = new PushDowngradeHelper(recordId, 3000);
        helper.pollingForMessage();
        // State 0 with preJudgeTongue 1 is not final, so polling repeats and a second message is
        // awaited before release stops the helper. The first message has type 3 and carries the
        // CheckRecord itself.
        Host.waitPassingTime(() -> messages.size() > 1, 500);
        helper.release();
        assertEquals(3, messages.get(0).getMessageType());
        assertEquals(recordId, (int) ((CheckRecord) messages.get(0).getData()).getId());

        // Each state pair maps to a message type, with the record id as text: (0,2) gives 32,
        // checkState 2 or 4 gives 2, and checkState 3 gives 0.
        Records.setState(recordId, 0, 2);
        assertEquals(new PushMessage(32, "" + recordId).toString(), pollOnce().toString());
        Records.setState(recordId, 2, 1);
        assertEquals(new PushMessage(2, "" + recordId).toString(), pollOnce().toString());
        Records.setState(recordId, 4, 1);
        assertEquals(new PushMessage(2, "" + recordId).toString(), pollOnce().toString());
        Records.setState(recordId, 3, 1);
        assertEquals(new PushMessage(0, "" + recordId).toString(), pollOnce().toString());

        // Answering gives the record a result, and the final message carries recordId_resultId,
        // for example 12_7 for record 12 with result 7.
        Network.getInquiryApi().answerQuestion("101-是", "1-是", recordId).blockingFirst();
        int resultId = Network.getCheckApi().findRecord(recordId).blockingFirst().getData().getResultId();
        assertEquals(new PushMessage(1, recordId + "_" + resultId).toString(), pollOnce().toString());
    }

    /** Polls the record; a final state posts its one message and polling stops. */
    private PushMessage pollOnce() {
        messages.clear();
        new PushDowngradeHelper(recordId, 3000).pollingForMessage();
        Host.waitPassingTime(() -> !messages.isEmpty(), 500);
        // After the first message the wait goes on for ten more seconds, so a second message from
        // polling that should have stopped fails the size check.
        long until = System.currentTimeMillis() + 10_000;
        Host.waitPassingTime(() -> System.currentTimeMillis() > until, 500);
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    @Test
    public void unknownRecordStopsPollingWithAnError() {
        // Shifting the id by 1000 points polling at a record the server lacks, which must yield
        // type -1 with the server's text as data.
        recordId = recordId + 1000;
        PushMessage error = pollOnce();
        assertEquals(-1, error.getMessageType());
        assertTrue(String.valueOf(error.getData()).contains("检测记录不存在"));
    }
}
