/*
 * Shows toast messages from any thread by posting the work to a main-looper Handler. The three
 * show methods ignore empty text and share one static Toast, which each cancels and rebuilds, so a
 * new message replaces the visible one instead of queuing. The toast overloads take the caller's
 * context and build a separate toast each time, leaving the shared one alone.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.raltetix.pixpro.BaseApplication;

public class ToastUtil {

    /**
     * Bound to the main looper, so toasts are built and shown on the UI thread whichever thread
     * calls in.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private static Toast mToast;

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = BaseApplication.getContext();

        // mToast is read and replaced only inside posted runnables, which all run on the main
        // thread, so it needs no locking.
        handler.post(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.cancel();
                mToast = null;
                mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.show();
        });
    }

    public static void showToastTop(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = BaseApplication.getContext();

        handler.post(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.cancel();
                mToast = null;
                mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }
            // Gravity TOP with zero offsets pins the message to the top edge. Each method creates
            // a fresh toast, so this placement does not carry over.
            mToast.setGravity(Gravity.TOP, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.show();
        });
    }

    public static void showToastLong(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = BaseApplication.getContext();

        handler.post(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = null;
                mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(msg);
            mToast.show();
        });
    }

    public static void toast(Context context, String msg) {
        handler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    public static void toast(Context context, int msgId) {
        handler.post(() -> Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show());
    }
}
