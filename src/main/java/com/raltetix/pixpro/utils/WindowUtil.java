/*
 * Applies full-screen effects to a Window: dropping the title, setting the full-screen flag and
 * hiding the navigation bar. Navigation hiding is applied once and then reapplied by a visibility
 * listener whenever the system shows the bars again.
 */
package com.raltetix.pixpro.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口效果设置工具类，包括全屏与标题栏显示
 */

public class WindowUtil {

    /**
     * 隐藏标题栏
     *
     * @param window 窗口
     */
    public static void hideTitleBar(Window window) {
        // 隐藏标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 隐藏状态栏
     *
     * @param window 窗口
     */
    public static void hideStatusBar(Window window) {
        // 隐藏状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏底部导航栏
     *
     * @param window 窗口
     */
    public static void hideBottomMenu(Window window) {
        View decorView = window.getDecorView();

        hideBottomMenuHandle(decorView);

        // Replaces any earlier listener on the decor view and restores the flags after every
        // visibility change.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideBottomMenuHandle(decorView);
            }
        });
    }

    /**
     * 隐藏底部导航栏逻辑处理
     *
     * @param decorView 窗口顶层view
     */
    private static void hideBottomMenuHandle(View decorView) {
        // 隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // From API 12 to 18, the next touch clears these flags. From 19 on, IMMERSIVE_STICKY
            // lets a swipe reveal the bars only briefly. Below 12, nothing is set.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);  // 保持沉浸模式
        }
    }
}
