/*
 * Robolectric tests of idle logout. A user is registered and signed in through the login screen,
 * one touch stores its time under lastOperatingTimeMillis, and that time is moved back by the idle
 * span. The service's scheduled check is taken from its executor by reflection and run at once.
 * The test then checks for LoginActivity and a cleared access token. tearDown resets RxJavaPlugins
 * because one test swaps the io scheduler.
 */
package com.raltetix.pixpro.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** J9: seven days without a touch log the user out at the service's next scheduled check. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticLogoutServiceTest {

    private static final String KEY = "lastOperatingTimeMillis";

    @Before
    public void setUp() throws Exception {
        // Services of earlier tests stay subscribed to the default bus and would record touches too.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static field makes EventBus.getDefault build a new bus with no earlier
        // subscribers.
        bus.set(null, null);
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static HomeActivity loginToHome() {
        // nanoTime modulo 10^8 in base 36 has at most six characters; for example, 99999999
        // becomes 1njchr.
        String loginName = "idle" + Long.toString(System.nanoTime() % 100000000L, 36);
        Accounts.register("闲置用户", loginName, Accounts.newPhone());
        Activity login = Host.launch(LoginActivity.class);
        Host.type(login.findViewById(R.id.et_account), loginName);
        Host.type(login.findViewById(R.id.et_password), Accounts.PASSWORD);
        Host.click(login.findViewById(R.id.btn_login));
        Host.waitForScreen(HomeActivity.class);
        return (HomeActivity) Host.current();
    }

    /**
     * The user lifts a finger on the screen; the stored time of that touch is then moved back by the
     * given idle time, as the app's wall clock (not Robolectric's fake clock) would have moved on.
     */
    private static void touchAndIdle(Activity activity, Duration idle) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        // The stored time may not be written yet when dispatchTouchEvent returns, so the code
        // waits for a non-zero value before shifting it.
        Host.waitUntil(() -> SPUtils.getLong(KEY, 0L) != 0L, 5000);
        // For example, 7 days plus 5 minutes subtracts 605,100,000 ms from the stored touch time.
        SPUtils.putLong(KEY, SPUtils.getLong(KEY, 0L) - idle.toMillis());
    }

    /** The periodic check the service scheduled when Home opened, taken from its executor to run now. */
    private static RunnableScheduledFuture<?> scheduledCheck() throws Exception {
        Field field = AutomaticLogoutService.class.getDeclaredField("scheduledExecutorService");
        field.setAccessible(true);
        AutomaticLogoutService service = Host.service(AutomaticLogoutService.class);
        Host.waitUntil(() -> {
            try {
                return field.get(service) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 5000);
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) field.get(service);
        // The queue head is taken as the periodic check and removed, so the executor cannot also
        // run it while the test runs it by hand.
        RunnableScheduledFuture<?> check = (RunnableScheduledFuture<?>) executor.getQueue().peek();
        assertNotNull(check);
        executor.getQueue().remove(check);
        return check;
    }

    @Test
    public void sevenDaysWithoutTouchLogOut() throws Exception {
        HomeActivity home = loginToHome();
        touchAndIdle(home, Duration.ofDays(7).plusMinutes(5));
        Thread checker = new Thread(scheduledCheck());
        checker.start();
        checker.join();
        Host.waitForScreen(LoginActivity.class);
        assertNull(LoginTokenUtil.getAccessToken());
    }

    @Test
    public void justUnderSevenDaysKeepsTheUserAndJustOverLogsOut() throws Exception {
        // The io scheduler becomes trampoline, so work the check schedules on io runs inside run()
        // and settle sees its outcome.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        HomeActivity home = loginToHome();
        // 7 days minus 30 seconds is under the limit, so Home must stay. Shifting one more minute
        // then gives 7 days plus 30 seconds, which must log out.
        touchAndIdle(home, Duration.ofDays(7).minusSeconds(30));
        scheduledCheck().run();
        Host.settle();
        assertSame(home, Host.current());

        SPUtils.putLong(KEY, SPUtils.getLong(KEY, 0L) - Duration.ofMinutes(1).toMillis());
        scheduledCheck().run();
        Host.waitForScreen(LoginActivity.class);
    }
}
