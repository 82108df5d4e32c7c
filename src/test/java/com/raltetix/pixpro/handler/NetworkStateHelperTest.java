/*
 * Robolectric tests of the offline banner, which drive connectivity through Host and read the
 * texts of the current screen. They check that the banner appears when the network is lost and
 * opens UnavailableNetworkActivity when clicked. They also check that the banner is absent on that
 * page, shows on a newly launched screen, and is gone once the network returns.
 */
package com.raltetix.pixpro.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;

import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.base.UnavailableNetworkActivity;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the offline banner on every screen and its page. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateHelperTest {

    private static final String BANNER = "网络连接不可用，点击查看详情";

    @Before
    public void setUp() {
        // Each test begins connected, so any banner it sees comes from its own networkLost call.
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    @Test
    public void offlineBannerOnEveryScreenOpensItsPage() {
        Accounts.signedIn("断网用户");
        Host.launch(HomeActivity.class);
        assertFalse(Host.texts().contains(BANNER));

        Host.networkLost();
        Host.waitForText(BANNER);
        Host.clickText(BANNER);
        Host.waitForScreen(UnavailableNetworkActivity.class);
        assertTrue(Host.texts().contains("网络连接不可用"));
        assertFalse(Host.texts().contains(BANNER));

        Host.launch(LoginActivity.class);
        Host.waitForText(BANNER);
        // The banner is checked straight after networkAvailable returns, with no waitFor step in
        // between.
        Host.networkAvailable();
        assertFalse(Host.texts().contains(BANNER));
    }

    @Test
    public void networkBackBeforeTheBannerWasAddedLeavesNoBanner() throws InterruptedException {
        Accounts.signedIn("断网用户");
        Host.launch(HomeActivity.class);
        ConnectivityManager cm = Host.app().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        // Lost and then available are delivered back to back from a separate thread, so removing
        // the banner can race with adding it. After settle, no banner may remain.
        Thread system = new Thread(() -> {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                callback.onLost(network);
                callback.onAvailable(network);
            }
        });
        system.start();
        system.join();
        Host.settle();
        assertFalse(Host.texts().contains(BANNER));
    }
}
