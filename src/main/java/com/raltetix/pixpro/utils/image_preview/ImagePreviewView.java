/*
 * XPopup image viewer with a custom layout that adds a close button and an optional title. A title
 * set before creation is stored and applied in onCreate; once the view exists, setTitle updates it
 * directly.
 */
package com.raltetix.pixpro.utils.image_preview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.WindowUtil;

import org.apache.commons.lang3.StringUtils;

public class ImagePreviewView extends ImageViewerPopupView {
    private TextView tv_close;
    private TextView tv_title;
    private String title;

    public ImagePreviewView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The status bar and bottom menu are hidden only when a dialog window exists.
        if (null != dialog && null != dialog.getWindow()) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }

        // The layout from getPopupLayoutId must contain tv_close and tv_title, since both are used
        // without a null check.
        tv_close = findViewById(R.id.tv_close);
        tv_title = findViewById(R.id.tv_title);

        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (StringUtils.isBlank(title)) {
            tv_title.setText("");
            tv_title.setVisibility(GONE);
        } else {
            tv_title.setText(title);
            tv_title.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        this.title = title;

        // Before onCreate tv_title is null, so only the field is stored.
        if (null != tv_title) {
            if (StringUtils.isBlank(this.title)) {
                tv_title.setText("");
                tv_title.setVisibility(GONE);
            } else {
                tv_title.setText(this.title);
                tv_title.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.base_image_preview_main;
    }

}
