/*
 * Screen-size helpers. One reads the application's display metrics, and the other converts
 * density-independent pixels to pixels for a given context.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.raltetix.pixpro.BaseApplication;

/**
 * 屏幕尺寸工具类
 */
public class DensityUtil {

    /**
     * @return [0] 屏幕宽度，[1] 屏幕高度（像素）
     */
    public static int[] getDisplayWidthAndHeight() {
        DisplayMetrics metrics = BaseApplication.getContext().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 10.3 dp at density 2.0 is 20.6 + 0.5 = 21.1, which gives 21.
        return (int) (dpValue * scale + 0.5f);
    }
}
