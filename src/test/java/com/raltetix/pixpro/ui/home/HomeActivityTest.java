/*
 * Drives the home screen under Robolectric against the test backend as a signed-in user. It checks
 * the version line, the free-space figure and the estimated number of checks, then taps each of
 * the four menu buttons in turn. Each button must open its own screen, and finishing that screen
 * must bring back the same home instance. Before every test, setUp calls the backend, reset and
 * network helpers in that order and then signs an account in. A final back press must leave the
 * home screen running.
 */
package com.raltetix.pixpro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.checkhistory.CheckRecordHistoryActivity;
import com.raltetix.pixpro.ui.preview.PreviewActivity;
import com.raltetix.pixpro.ui.settings.SettingActivity;
import com.raltetix.pixpro.ui.statistics.StatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** J6: the home screen shows version and free space and its four buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        Accounts.signedIn("孙医生");
    }

    @Test
    public void showsVersionAndSpaceAndOpensEachMenu() throws InterruptedException {
        // 10 GiB free: 10737418240 / 5692912 / 2 = 943 checks
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4 * 2621440, 2621440, 2621440);
        // The stats are registered before launch, and the texts are asserted right after it. The
        // 2621440 available blocks, each of 4096 bytes, give 10737418240 bytes, which must show as
        // 10.00 GB.
        HomeActivity home = Host.launch(HomeActivity.class);
        assertTrue(Host.texts().contains("版本：v1.0.0.20220625"));
        assertTrue(Host.texts().contains("10.00 GB"));
        assertTrue(Host.texts().contains("剩余空间预计可做 943 次检查"));

        // The two arrays are paired by index: tapping buttons[i] must open screens[i].
        int[] buttons = {R.id.btn_collect, R.id.btn_list, R.id.btn_statistics, R.id.btn_setting};
        Class<?>[] screens = {PreviewActivity.class, CheckRecordHistoryActivity.class, StatisticsActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each tap comes 600 ms of real time after the previous one, so taps are never close
            // together on the wall clock.
            Thread.sleep(600);
            Host.click(home.findViewById(buttons[i]));
            Activity opened = Host.current();
            assertEquals(screens[i], opened.getClass());
            // Finishing the opened screen and settling the looper must return to this very home
            // object, not a recreated one, which assertSame checks.
            opened.finish();
            Host.settle();
            assertSame(home, Host.current());
        }

        // Back on the home screen is expected not to finish it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
