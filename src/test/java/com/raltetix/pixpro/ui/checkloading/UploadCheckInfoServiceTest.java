/*
 * Robolectric tests of the upload service, which sends both tongue photos and creates the check
 * record. During each test the class subscribes to the default EventBus and keeps every
 * UploadCheckInfoEvent in arrival order. Each test waits for the first event before asserting on
 * it. A success event's data is the new record's ID, which the test uses to read the record back
 * through the API and compare the stored front image, byte for byte, with the file sent.
 */
package com.raltetix.pixpro.ui.checkloading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Checks;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEventCode;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** J15: both photos go to OSS, their files are recorded and the check is created; the result comes back over EventBus. */
@RunWith(RobolectricTestRunner.class)
public class UploadCheckInfoServiceTest {

    /**
     * Collects events in arrival order; the tests assert only on the first.
     */
    private final List<UploadCheckInfoEvent> events = new ArrayList<>();

    @Subscribe
    public void on(UploadCheckInfoEvent event) {
        events.add(event);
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
        // Unregistering keeps later tests' events away from this instance.
        EventBus.getDefault().unregister(this);
        Host.closeAll();
    }

    @Test
    public void uploadsBothPhotosAndCreatesTheCheck() throws Exception {
        String front = Checks.jpeg(true);
        String back = Checks.jpeg(true);
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(front, back, Checks.COORD));
        Host.waitPassingTime(() -> !events.isEmpty(), 100);

        assertEquals(UploadCheckInfoEventCode.upload_tongue_image_success, events.get(0).getEvent());
        // The data of a success event is the ID of the created record.
        int recordId = (Integer) events.get(0).getData();
        CheckRecord record = Network.getCheckApi().findRecord(recordId).blockingFirst().getData();
        // A new record is expected in state 0, with preJudgeTongue 1 and a record code already
        // set.
        assertEquals(0, (int) record.getCheckState());
        assertEquals(1, record.getPreJudgeTongue());
        assertNotNull(record.getRecordCode());
        // Opens the stored image URL directly; it must return exactly the front photo's bytes.
        try (InputStream in = new URL(record.getImageUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(front)), in.readAllBytes());
        }
    }

    @Test
    public void missingPhotoFailsTheUpload() {
        // The back photo path names a file that does not exist in the cache directory, so the
        // first event must be the failure.
        UploadCheckInfoService.startService(Host.app(), new UploadCheckInfoService.IntentData(
                Checks.jpeg(true), Host.app().getCacheDir() + "/gone.jpg", Checks.COORD));
        Host.waitPassingTime(() -> !events.isEmpty(), 100);

        assertEquals(UploadCheckInfoEventCode.upload_tongue_image_fail, events.get(0).getEvent());
    }
}
