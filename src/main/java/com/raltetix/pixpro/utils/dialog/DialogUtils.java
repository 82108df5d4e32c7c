/*
 * Static entry points for showing alert, confirm and loading popups. The alert overloads fill in
 * the info type and an empty title, then pick the ConfirmDialog factory by type; the confirm
 * overloads fill in empty button texts and a null cancel listener, then let ConfirmDialog.confirm
 * supply resource defaults. Both wrap the caller's OnClickListener in XPopup confirm and cancel
 * listeners, skipping null ones, and show the popup through an XPopup builder that ignores outside
 * touches, so only a button closes it. loading builds and shows a LoadingDialog and returns it.
 */
package com.raltetix.pixpro.utils.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.raltetix.pixpro.utils.DensityUtil;

public final class DialogUtils {
    /**
     * Alert type codes; alert selects an icon from these, and any other value is shown as info.
     */
    public static final int alert_type_info = 1;
    public static final int alert_type_success = 2;
    public static final int alert_type_error = 3;
    public static final int alert_type_warn = 4;

    /**
     * 提示对话框
     *
     * @param context 上下文
     * @param content 内容
     */
    public static void alert(Context context, String content, OnClickListener confirmBtnListener) {
        // An empty title is replaced by the default alert title.
        alert(context, alert_type_info, "", content, confirmBtnListener);
    }

    /**
     * An empty title is replaced by the default alert title; the text is shown with this type's
     * icon.
     */
    public static void alert(Context context, int dialogType, String content, OnClickListener confirmBtnListener) {
        alert(context, dialogType, "", content, confirmBtnListener);
    }

    /**
     * Uses the info icon with the caller's title.
     */
    public static void alert(Context context, String title, String content, OnClickListener confirmBtnListener) {
        alert(context, alert_type_info, title, content, confirmBtnListener);
    }

    public static void alert(Context context, int dialogType, String title, String content, OnClickListener confirmBtnListener) {
        // Only the first value is used, halved as the popup's maximum width: 1080 gives 540.
        int[] displayArr = DensityUtil.getDisplayWidthAndHeight();
        ConfirmDialog dialog;
        if (dialogType == alert_type_success) {
            dialog = ConfirmDialog.alert_success(context, title, content);
        } else if (dialogType == alert_type_error) {
            dialog = ConfirmDialog.alert_error(context, title, content);
        } else if (dialogType == alert_type_warn) {
            dialog = ConfirmDialog.alert_warn(context, title, content);
        } else {
            // Falls through here for alert_type_info and for any unknown code.
            dialog = ConfirmDialog.alert_info(context, title, content);
        }

        // A null listener makes confirm just close the dialog; alerts have no cancel button, so no
        // cancel listener is set.
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (confirmBtnListener != null) {
                    confirmBtnListener.onClick();
                }
            }
        }, null);

        // dismissOnTouchOutside(false) means only the button closes the alert.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .maxWidth(displayArr[0] / 2)
                .asCustom(dialog)
                .show();
    }

    /**
     * 按钮点击回调
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * 确认对话框
     *
     * @param context         上下文
     * @param content         内容
     * @param confirmListener 确认回调
     */
    public static void confirm(Context context, String content, OnClickListener confirmListener) {
        // Empty title, no cancel callback; the title falls back to the resource default.
        confirm(context, "", content, confirmListener, null);
    }

    /**
     * 确认对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param content         内容
     * @param confirmListener 确认回调
     */
    public static void confirm(Context context, String title, String content, OnClickListener confirmListener) {
        confirm(context, title, content, confirmListener, null);
    }

    public static void confirm(Context context, String title, String content, OnClickListener confirmBtnListener, OnClickListener cancelBtnListener) {
        // Empty button texts are replaced by resource defaults in ConfirmDialog.confirm.
        confirm(context, title, content, "", "", confirmBtnListener, cancelBtnListener);
    }

    /**
     * 确认
     *
     * @param context           上下文
     * @param title             标题
     * @param content           内容
     * @param confirmText       确认文本
     * @param cancelText        取消文本
     * @param confirmBtnListener 确认回调
     * @param cancelBtnListener  取消回调
     */
    public static void confirm(Context context, String title, String content, String confirmText, String cancelText, OnClickListener confirmBtnListener, OnClickListener cancelBtnListener) {
        // As in alert, the first value is halved to cap the dialog width.
        int[] displayWidthAndHeight = DensityUtil.getDisplayWidthAndHeight();
        ConfirmDialog dialog = ConfirmDialog.confirm(context, title, content, confirmText, cancelText);

        // Either listener may be null; the matching button then only closes the dialog.
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (confirmBtnListener != null) confirmBtnListener.onClick();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (cancelBtnListener != null) cancelBtnListener.onClick();
            }
        });

        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .maxWidth(displayWidthAndHeight[0] / 2)
                .asCustom(dialog).show();
    }

    /**
     * 加载提示框
     *
     * @param context 上下文
     * @param content 提示文本
     */
    public static LoadingDialog loading(Context context, String content) {
        // A blank content is replaced by the default loading text when the dialog is created.
        LoadingDialog dialog = new LoadingDialog(context, content);
        // The shown popup is cast back to LoadingDialog for the caller, who must dismiss it since
        // outside touches do not.
        return (LoadingDialog) new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(dialog).show();
    }
}
