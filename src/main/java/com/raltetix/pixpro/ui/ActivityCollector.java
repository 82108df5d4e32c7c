/*
 * Keeps a process-wide list of activities in the order they were added. Code without an activity
 * reference can use it to find the topmost live activity or to close them all. All methods lock on
 * the class, so the list is never read and changed at the same time.
 */
package com.raltetix.pixpro.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理器
 */
public class ActivityCollector {

    /**
     * Order matters because getCurrentActivity treats the last entry as the topmost. Adding the
     * same activity twice stores it twice, and a single remove drops only the first copy.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有页面
     */
    public static synchronized void finishAll() {
        // The loop runs over a copy, and the shared list is cleared first. A removeActivity call
        // triggered while finishing therefore cannot change the list being looped over.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * @return 最上层仍在运行的页面，没有时为 null
     */
    public static synchronized Activity getCurrentActivity() {
        // Scans from newest to oldest, skipping entries that are finishing or destroyed but still
        // listed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
