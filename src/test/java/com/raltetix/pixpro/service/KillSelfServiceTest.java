/*
 * Robolectric tests of KillSelfService. One confirms the restart dialog in SettingActivity and
 * checks that the token is cleared and ShadowProcess reports the process killed. It then expects
 * StartActivity once 2000 ms of main-looper time pass. The other calls onStartCommand with a null
 * intent and expects the same relaunch.
 */
package com.raltetix.pixpro.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.os.Looper;
import android.os.Process;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.StartActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.ui.settings.SettingActivity;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/** J10: restarting from Settings logs out, ends the process and relaunches the app after the delay. */
@RunWith(RobolectricTestRunner.class)
public class KillSelfServiceTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    @Test
    public void restartFromSettingsRelaunchesAtStart() {
        Accounts.signedIn("重启用户");
        Activity settings = Host.launch(SettingActivity.class);
        Host.click(settings.findViewById(R.id.wrap_restart));
        Host.waitForText("是否确认重启软件？");
        Host.clickText("确定");
        Host.waitForScreen(LoginActivity.class);
        assertNull(LoginTokenUtil.getAccessToken());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // idleFor advances the main looper's clock by 2000 ms, so delayed main-thread work due in
        // that window runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Host.settle();
        Host.waitForScreen(StartActivity.class);
    }

    @Test
    public void stickyRestartWithoutItsIntentStillRelaunches() {
        KillSelfService service = Robolectric.buildService(KillSelfService.class).create().get();
        // START_FLAG_RETRY marks a redelivered start; with a null intent the service must still
        // schedule the relaunch.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Host.settle();
        Host.waitForScreen(StartActivity.class);
    }
}
