package com.raltetix.pixpro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.constant.CommonConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The system's part of running the app under Robolectric, shared by tests and runs: it starts the
 * backend stand-in once, builds and resumes the activities the app starts, creates and starts the
 * services it starts, answers permission requests, delivers the network callback and idles the
 * main looper while background work finishes.
 */
public final class Host {

    private static boolean backendStarted;

    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Started intents that name no component of this app (a browser, a picker): left for the test. */
    public static final List<Intent> outside = new ArrayList<>();

    private Host() {
    }

    /**
     * Starts the backend stand-in and points the app's base URL at it, once per Robolectric sandbox
     * (each sandbox loads its own app and stand-in classes).
     */
    public static void backend() {
        if (!backendStarted) {
            backendStarted = true;
            try {
                int port = BackendServer.start(0);
                String url = "http://localhost:" + port + "/";
                System.setProperty("pixpro.baseUrl", url);
                if (!url.equals(CommonConstant.BASE_URL)) {
                    throw new IllegalStateException("this sandbox's app already uses " + CommonConstant.BASE_URL);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes an activity, as the launcher or another app would. */
    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /** Network is up: delivers onAvailable to every default-network callback the app registered. */
    public static void networkAvailable() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        settle();
    }

    public static void networkLost() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        settle();
    }

    /** The user answers the activity's last permission request. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Runs what is due on the main looper, starts what the app asked to start, ends finished activities. */
    public static void settle() {
        ShadowApplication shadowApp = shadowOf(app());
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean acted = false;
            Intent service;
            while ((service = shadowApp.getNextStartedService()) != null) {
                startService(service);
                acted = true;
            }
            stopServices();
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                startActivity(next);
                acted = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                    controllers.remove(c);
                    acted = true;
                }
            }
            if (!acted) {
                return;
            }
        }
    }

    /** Idles the main looper until the condition holds, for at most the given time. */
    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen: " + current() + " " + texts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void waitForText(String text) {
        waitUntil(() -> texts().stream().anyMatch(t -> t.contains(text)), 15000);
    }

    public static void waitForScreen(Class<? extends Activity> cls) {
        waitUntil(() -> cls.isInstance(current()), 15000);
    }

    /** The top resumed activity, or null. */
    public static Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** Every text shown on the current screen (popups included), in view order. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = current();
        if (a != null) {
            collect(a.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText ? ((EditText) v).getText() : ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the shown view whose text is exactly this text. */
    public static void clickText(String text) {
        View v = find(current().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + current() + " " + texts());
        }
        v.performClick();
        settle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        return null;
    }

    public static void click(View v) {
        v.performClick();
        settle();
    }

    public static void type(EditText field, String text) {
        field.setText(text);
    }

    private static void startActivity(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
            outside.add(intent);
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            controllers.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> running = services.get(cls.getName());
            if (running == null || running.get() == null || shadowOf(running.get()).isStoppedBySelf()) {
                running = Robolectric.buildService(cls, intent).create();
                services.put(cls.getName(), running);
            }
            running.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends every activity and service of the last test and forgets them. */
    public static void reset() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            if (!c.get().isDestroyed()) {
                c.get().finish();
                c.pause().stop().destroy();
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        controllers.clear();
        services.clear();
        outside.clear();
    }

    /** An activity started for a result ends with this result, which goes back to the one that asked, as Android delivers it. */
    public static void finishWithResult(Activity child, int resultCode, Intent data) {
        child.setResult(resultCode, data);
        child.finish();
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            ShadowActivity.IntentForResult request = shadowOf(c.get()).peekNextStartedActivityForResult();
            if (request != null && request.intent.filterEquals(child.getIntent())) {
                shadowOf(c.get()).getNextStartedActivityForResult();
                shadowOf(c.get()).receiveResult(request.intent, resultCode, data);
                settle();
                return;
            }
        }
        throw new AssertionError("no activity asked for the result of " + child);
    }

    /** The running instance of a service the app started, or null. */
    public static <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> running = services.get(cls.getName());
        return running == null ? null : cls.cast(running.get());
    }

    /** Destroys the services the app asked to stop, as the system would. */
    public static void stopServices() {
        Intent stopped;
        while ((stopped = shadowOf(app()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(stopped.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
    }

    /** Like waitUntil, while the fake clock moves on (delayed work comes due); the timeout is real time. */
    public static void waitPassingTime(BooleanSupplier condition, long stepMillis) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            settle();
            stopServices();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out; screen: " + current() + " " + texts());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Ends every activity and service of the last test, so none of them hears later events. */
    public static void closeAll() {
        reset();
    }

    /** Touches the shown text as a finger would: the click goes to the nearest clickable view holding it. */
    public static void tapText(String text) {
        View v = find(current().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + current() + " " + texts());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Lets the given time pass on the main looper (delayed posts run), then settles. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** The shown view whose text is exactly this text, or null. */
    public static View findText(String text) {
        return find(current().getWindow().getDecorView(), text);
    }
}
