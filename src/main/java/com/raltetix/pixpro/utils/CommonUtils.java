/*
 * Resource lookups that need no caller context: colors, drawables and strings are resolved through
 * BaseApplication.getContext(). Because the application context is used, theme attributes come
 * from the application theme rather than an activity's theme.
 */
package com.raltetix.pixpro.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.raltetix.pixpro.BaseApplication;

/**
 * 通用资源获取
 */
public class CommonUtils {

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }
}
