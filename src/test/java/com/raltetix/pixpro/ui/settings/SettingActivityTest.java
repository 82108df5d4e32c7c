/*
 * Checks the settings hub: logging out back to login, the user guide page, and a crop demo that
 * the seventh tap on the user name opens, plus a demo pick whose file cannot be read. It also
 * holds later and row, which the other settings tests import, so any change to them affects every
 * test in this package. Each test starts with the backend up, the host reset and the network
 * available.
 */
package com.raltetix.pixpro.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** J22 settings hub and log out, J24 user guide, J29 crop demo from the user name. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    /** Lets time pass, on the wall clock (click debounce) and the looper's clock (delayed posts). */
    static void later(long millis) throws InterruptedException {
        // Thread.sleep blocks the test thread for the full time, then idleFor advances the paused
        // main looper by the same span, running every post due within it; Host.settle comes last.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Host.settle();
    }

    /** The list row that shows this text. */
    static View row(String text) {
        View row = Host.findText(text);
        // Climbs parent by parent until the parent is a RecyclerView, so the view returned is the
        // list's item view, not the text inside it. The text must sit in a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        Accounts.signedIn("设置医生");
        SettingActivity settings = Host.launch(SettingActivity.class);
        assertTrue(Host.texts().contains("设置医生"));
        assertTrue(Host.texts().contains("系统管理"));

        // Half a second between launch and click, as in the other tests, so the click is not
        // swallowed by the debounce.
        later(500);
        Host.click(settings.findViewById(R.id.wrap_login_out));
        Host.waitForText("是否确认注销，并重新登录？");
        Host.clickText("确定");
        Host.waitForScreen(LoginActivity.class);
        // The settings screen must close along with the move to login, and the stored access token
        // must be cleared.
        assertTrue(settings.isFinishing());
        assertNull(LoginTokenUtil.getAccessToken());
    }

    @Test
    public void guideShowsItsPage() throws Exception {
        Accounts.signedIn("指南医生");
        SettingActivity settings = Host.launch(SettingActivity.class);
        later(500);
        Host.click(settings.findViewById(R.id.wrap_guide));
        Host.waitForScreen(GuideActivity.class);
        WebView web = Host.current().findViewById(R.id.web_view);
        // Robolectric's WebView records the loaded URL without rendering it, so the page is
        // checked by its asset address.
        assertEquals("file:///android_asset/guide.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(Host.texts().contains("使用指南"));
    }

    @Test
    public void sevenTapsOnTheNameOpenTheCropDemo() throws Exception {
        Accounts.signedIn("演示医生");
        SettingActivity settings = Host.launch(SettingActivity.class);
        TextView name = settings.findViewById(R.id.tv_user_name);
        // Six taps, each after a 500 ms pause, then a check that the demo is not open, then the
        // seventh tap: the demo must open on exactly the seventh.
        for (int i = 0; i < 6; i++) {
            later(500);
            Host.click(name);
        }
        later(500);
        assertFalse(Host.current() instanceof DemoActivity);
        Host.click(name);
        Host.waitForScreen(DemoActivity.class);
        Activity demo = Host.current();

        Host.clickText("选择图片");
        // Host.outside collects intents sent out of the app; the last one is the image chooser the
        // button just started.
        Intent picker = Host.outside.get(Host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        File picked = new File(demo.getCacheDir(), "picked.png");
        // An 800 by 600 PNG with a filled oval, so the crop has content and the screen can report
        // the size 800 * 600.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(200, 90, 100));
        g.fillOval(200, 150, 400, 300);
        g.dispose();
        ImageIO.write(image, "png", picked);
        // Delivers the file back to the demo as a successful picker result, as if the user had
        // chosen it.
        shadowOf(demo).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        later(300);
        Host.waitForText("800 * 600");
        // DemoShowActivity's ImageView.setImageURI needs an image decoder Robolectric's legacy graphics lack: the
        // crop is checked in the intent that opens it
        demo.findViewById(R.id.btn_ok).performClick();
        // Polls up to 300 times at 20 ms, about 6 s in all, idling the main looper each round,
        // until the demo starts its next screen.
        for (int i = 0; i < 300 && shadowOf(Host.app()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity takes the intent peeked above off the queue; its bundle carries
        // the crop file and a two-value rightBottom point.
        Intent show = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(DemoShowActivity.class.getName(), show.getComponent().getClassName());
        Uri crop = show.getBundleExtra("bundle").getParcelable("resultUri");
        assertTrue(new File(crop.getPath()).length() > 0);
        assertEquals(2, show.getBundleExtra("bundle").getFloatArray("rightBottom").length);
        assertTrue(demo.isFinishing());
    }

    @Test
    public void aPickThatFailsToLoadClosesTheDemoAndItsPolling() throws Exception {
        DemoActivity demo = Host.launch(DemoActivity.class);
        Host.clickText("选择图片");
        Intent picker = Host.outside.get(Host.outside.size() - 1);
        // the picked image can no longer be read
        File picked = new File(demo.getCacheDir(), "gone.png");
        shadowOf(demo).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.settle();
        assertTrue(demo.isDestroyed());
        // Moves the clocks a second past the failure, so any delayed work would now be due.
        Host.advance(1000);
        // nothing is left polling for the image's size
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
