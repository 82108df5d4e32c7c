/*
 * Loading popup that hides system bars on its window and, on creation, shows the given text as its
 * title, or a resource default when that text is blank.
 */
package com.raltetix.pixpro.utils.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.WindowUtil;

import org.apache.commons.lang3.StringUtils;

public class LoadingDialog extends LoadingPopupView {
    private String content;

    public LoadingDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if (dialog != null && dialog.getWindow() != null) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }

        // Null, empty or whitespace-only text falls back to the default title; this runs in
        // onCreate, so the text must be set before the popup is first shown.
        if (StringUtils.isBlank(content)) {
            content = getResources().getString(R.string.base_loading_dialog_title_default);
        }

        setTitle(content);
    }
}
