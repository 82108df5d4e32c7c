/*
 * Launches the start screen and answers its permission request: granting leads to the licence
 * activation screen and finishes the start screen, and refusing shows a warning whose confirm
 * button finishes it.
 */
package com.raltetix.pixpro.ui;

import static org.junit.Assert.assertTrue;

import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.LicenseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher asks for its permissions, then routes by the stored licence. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        // Ends the activities and services left by the previous test, so that current() and
        // texts() see only this test's screens.
        Host.reset();
        Host.networkAvailable();
    }

    @Test
    public void grantedWithoutLicenceGoesToActivation() {
        StartActivity start = Host.launch(StartActivity.class);
        Host.answerPermissions(start, true);
        Host.waitForScreen(LicenseActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusedPermissionWarnsAndCloses() {
        StartActivity start = Host.launch(StartActivity.class);
        Host.answerPermissions(start, false);
        Host.waitForText("未授予全部所需权限，无法使用 App 全部功能！");
        Host.clickText("确定");
        assertTrue(start.isFinishing());
    }
}
