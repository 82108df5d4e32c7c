/*
 * Hides the soft keyboard when a touch lands outside the focused text field; hideKeyboard is the
 * direct hide helper it calls. Only a gesture's down event is considered. The event's position is
 * compared with the field's bounds in the window.
 */
package com.raltetix.pixpro.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyboardUtil {

    /**
     * 按下位置不在当前获得焦点的输入框内时，隐藏软键盘
     */
    public static void hideKeyboardForTouchEvent(Activity activity, MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Nothing happens when the focused view is not an EditText, or when no view has focus.
        if (view instanceof EditText && !isTouchInView(view, ev)) {
            hideKeyboard(view);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static boolean isTouchInView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = ev.getX();
        float y = ev.getY();
        // Edges count as inside. The event's x and y are compared with the view's window position,
        // so the event is expected in window coordinates.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
