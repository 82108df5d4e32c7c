/*
 * Base for full-screen XPopup popups: the subclass's layout id feeds getImplLayoutId, and initView
 * runs in onCreate after the dialog window's status bar and bottom menu are hidden.
 */
package com.raltetix.pixpro.utils.popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.raltetix.pixpro.utils.WindowUtil;

public abstract class BaseFullScreenView extends FullScreenPopupView {

    public BaseFullScreenView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (dialog != null && dialog.getWindow() != null) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }
        initView();
    }

    public BaseFullScreenView build() {
        // Unlike the drawer base, no position, animator or shadow option is set, so the builder's
        // defaults apply.
        return (BaseFullScreenView) new XPopup.Builder(getContext()).asCustom(this);
    }

    /**
     * 设置layout
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();
}
