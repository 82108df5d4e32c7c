/*
 * Runs the callback only when 400 ms or more have passed since the previous call, tracked by one
 * timestamp shared by all callers.
 */
package com.raltetix.pixpro.utils;

/**
 * 避免点击或滑动等高频事件过快触发，造成逻辑混乱
 */
public class ThrottleUtil {
    private static long lastTime = 0;

    public interface Callback {
        void call();
    }

    public static void throttle(Callback callback) {
        long time = System.currentTimeMillis();
        // 两次调用相隔400毫秒时才有效，否则理解为过快触发
        if (time - lastTime >= 400) {
            callback.call();
        }
        // Also updated on skipped calls, so taps every 300 ms fire only the first.
        lastTime = time;
    }
}
