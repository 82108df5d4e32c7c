/*
 * Forwards clicks to onNoDoubleClick, dropping a repeat click on the same view id unless more than
 * 1000 ms have passed since the last accepted click; a click on a different id always passes.
 */
package com.raltetix.pixpro.utils.listener;

import android.view.View;

import java.util.Calendar;

public abstract class PerfectClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int viewId = v.getId();
        if (id != viewId) {
            id = viewId;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            return;
        } else {
            // Dropped clicks do not reset the timer, so taps at 0, 800 and 1100 ms pass the first
            // and the last.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

    }

    /**
     * 除去如需过滤快速重复点击事件的View:其他View普通逻辑处理事件
     *
     * @param v 点击的View
     */
    protected abstract void onNoDoubleClick(View v);
}
