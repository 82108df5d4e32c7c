/*
 * Base for right-side drawer popups on XPopup. Subclasses give a layout id through getLayoutId,
 * which getImplLayoutId hands to the library, and set up their views in initView. initView runs in
 * onCreate after the superclass has created the content and after the dialog window's status bar
 * and bottom menu are hidden. build() wraps the instance in an XPopup builder placed on the right
 * with no status bar shadow.
 */
package com.raltetix.pixpro.utils.popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.raltetix.pixpro.utils.WindowUtil;

public abstract class BaseDrawerView extends DrawerPopupView {

    public BaseDrawerView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without a dialog or window the hiding is skipped, but initView still runs.
        if (dialog != null && dialog.getWindow() != null) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }
        initView();
    }

    public BaseDrawerView build() {
        return (BaseDrawerView) new XPopup.Builder(getContext())
                .customAnimator(null)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(this);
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
