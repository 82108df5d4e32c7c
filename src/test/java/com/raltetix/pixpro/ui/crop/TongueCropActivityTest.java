/*
 * Robolectric tests, with native graphics, of the crop screen that frames the tongue photo and
 * then the underside photo. open() passes both paths in the CheckInfoIntentData extra and idles
 * for a second so the delayed detection can set the first frame. tap() waits in real time as well
 * as looper time, because the screen's tap throttle reads the wall clock. confirm() accepts the
 * current frame, then presses the toolbar button. A good pair ends on the patient form with the
 * frames as JSON coordinates; a frame that is no tongue brings an alert and keeps the screen on
 * the step that failed.
 */
package com.raltetix.pixpro.ui.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.testing.Photos;
import com.raltetix.pixpro.ui.checkinfo.CheckInfoActivity;
import com.raltetix.pixpro.ui.checkinfo.CheckInfoIntentData;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** J13: the tongue areas are framed, cropped, judged by colour and sent on as coordinates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TongueCropActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        Accounts.signedIn("舌象医生");
    }

    private TongueCropActivity open(File tongue, File back) {
        CheckInfoIntentData data = new CheckInfoIntentData();
        data.setTongueImgPath(tongue.getPath());
        data.setTongueBackImgPath(back.getPath());
        TongueCropActivity crop = Host.launch(TongueCropActivity.class,
                new Intent(Host.app(), TongueCropActivity.class).putExtra("CheckInfoIntentData", data));
        // detection and the frame it sets are posted with a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        return crop;
    }

    /** A tap apart from the last by more than the screen's throttle, which reads the wall clock. */
    private void tap(View view) {
        try {
            // 410 ms of real sleep puts this tap past the throttle since the last one; the looper
            // idle that follows does not move the wall clock.
            Thread.sleep(410);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.click(view);
    }

    private void confirm(TongueCropActivity crop) {
        // The frame's own confirm comes first, then the toolbar button.
        tap(crop.findViewById(R.id.btn_right));
        tap(crop.findViewById(R.id.tool_bar_right_btn));
    }

    @Test
    public void centredFramesGoOnAsCoordinatesToThePatientForm() {
        TongueCropActivity crop = open(Photos.tongue("tongue.jpg"), Photos.tongue("back.jpg"));
        OverlayView overlay = ((UCropView) crop.findViewById(R.id.tongue_crop)).getOverlayView();
        float[] frame = overlay.getCropGridCorners();
        // The frame must be square at the overlay's minimum size, within half a pixel, and centred
        // across the overlay within one pixel.
        assertEquals(overlay.getCropRectMinSize(), frame[2] - frame[0], 0.5f);
        assertEquals(overlay.getWidth() / 2f, (frame[0] + frame[2]) / 2, 1f);

        confirm(crop);
        Host.waitForScreen(CheckInfoActivity.class);
        CheckInfoIntentData data = (CheckInfoIntentData) Host.current().getIntent().getSerializableExtra("CheckInfoIntentData");
        // The coordinates come as a JSON string holding one eight-number array per photo, keyed
        // "tongue" and "tongueBack".
        JsonObject coords = new Gson().fromJson(data.getTongueBodyCoord(), JsonObject.class);
        for (String key : new String[]{"tongue", "tongueBack"}) {
            int[] c = new Gson().fromJson(coords.get(key), int[].class);
            assertEquals(8, c.length);
            // origin, right-top, right-bottom, left-bottom of a square centred on the 640x480 picture
            assertEquals(640, c[0] + c[2], 2);
            assertEquals(480, c[1] + c[5], 2);
            assertEquals(c[2], c[4]);
            assertEquals(c[0], c[6]);
            assertEquals(c[2] - c[0], c[5] - c[1], 1);
        }
        // Handing over to the form finishes the crop screen.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aFrameThatIsNoTongueIsRejected() {
        // A plain green picture given as the tongue photo must fail the tongue check.
        TongueCropActivity crop = open(Photos.other("green.jpg"), Photos.tongue("back.jpg"));
        confirm(crop);
        Host.waitForText("框选区域不是舌面，请重新选择！");
        Host.clickText("确定");
        // After the alert, the screen stays on the tongue step with its cropper still shown.
        assertEquals("舌面区域选择", ((TextView) crop.findViewById(R.id.tool_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.tongue_crop).getVisibility());

        // With a valid tongue and a green underside, the rejection comes on the underside step
        // instead.
        crop = open(Photos.tongue("tongue.jpg"), Photos.other("green.jpg"));
        confirm(crop);
        Host.waitForText("框选区域不是舌下，请重新选择！");
        Host.clickText("确定");
        assertEquals("舌下区域选择", ((TextView) crop.findViewById(R.id.tool_bar_title)).getText().toString());
        assertTrue(Host.current() instanceof TongueCropActivity);
    }
}
