/*
 * Centered popup base that hides the system status bar and bottom navigation on its dialog window
 * and, after layout, resizes the popup container to the measured size of its own content view.
 */
package com.raltetix.pixpro.utils.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.raltetix.pixpro.utils.WindowUtil;

public class CenterDialog extends CenterPopupView {
    public CenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Window hiding is skipped when the dialog or its window is not yet available.
        if (dialog != null && dialog.getWindow() != null) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View dialogView = getPopupImplView();
        // Posting waits for the layout pass; before it the measured width and height are still 0
        // and the popup would be sized to nothing.
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            }
        });
    }
}
