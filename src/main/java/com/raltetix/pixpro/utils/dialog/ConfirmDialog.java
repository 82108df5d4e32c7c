/*
 * Confirm and alert popup on a custom layout that shows one of five icons chosen by a string key,
 * hides system bars on its window, and keeps the button divider's visibility in step with the
 * cancel button. Static factories fill blank title and button text from string resources: confirm
 * builds a two-button dialog with the doubt icon, while alert and its four wrappers build a
 * confirm-only dialog with the given icon. The factories only configure the dialog; showing it is
 * left to the caller, as DialogUtils does with XPopup.
 */
package com.raltetix.pixpro.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.WindowUtil;

import org.apache.commons.lang3.StringUtils;

public class ConfirmDialog extends ConfirmPopupView {
    /**
     * Icon keys; doAfterShow maps each one to a drawable, and any other string hides the icon.
     */
    public static final String CONFIRM_DIALOG_ICON_SUCCESS = "success";
    public static final String CONFIRM_DIALOG_ICON_WARN = "warn";
    public static final String CONFIRM_DIALOG_ICON_ERROR = "error";
    public static final String CONFIRM_DIALOG_ICON_INFO = "info";
    public static final String CONFIRM_DIALOG_ICON_DOUBT = "doubt";

    private String icon = CONFIRM_DIALOG_ICON_INFO;

    public ConfirmDialog(@NonNull Context context, String icon) {
        super(context);
        // Replaces the info default with the caller's key, which is only read when the dialog is
        // shown.
        this.icon = icon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if (dialog != null && dialog.getWindow() != null) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_confirm_dialog;
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();

        // Views are looked up after the dialog is shown; if the layout lacks the icon view, the
        // icon step is skipped.
        ImageView imageView = findViewById(R.id.imv_icon);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);

            switch (icon) {
                case CONFIRM_DIALOG_ICON_SUCCESS :
                    imageView.setImageResource(R.drawable.ic_base_dialog_icon_success);
                    break;
                case CONFIRM_DIALOG_ICON_WARN :
                    imageView.setImageResource(R.drawable.ic_base_dialog_icon_warn);
                    break;
                case CONFIRM_DIALOG_ICON_ERROR:
                    imageView.setImageResource(R.drawable.ic_base_dialog_icon_error);
                    break;
                case CONFIRM_DIALOG_ICON_INFO:
                    imageView.setImageResource(R.drawable.ic_base_dialog_icon_info);
                    break;
                case CONFIRM_DIALOG_ICON_DOUBT:
                    imageView.setImageResource(R.drawable.ic_base_dialog_icon_doubt);
                    break;
                default:
                    imageView.setVisibility(View.GONE);
                    break;
            }
        }

        // 处理按钮
        TextView cancelButton = findViewById(R.id.tv_cancel);
        View dividerButton = findViewById(R.id.xpopup_divider_h);
        if (cancelButton != null && dividerButton != null) {
            // Copying the cancel button's visibility means a hidden cancel button, as in alert,
            // also hides the divider beside it.
            dividerButton.setVisibility(cancelButton.getVisibility());
        }
    }

    //region 静态调用

    /**
     * 自定义对话框
     *
     * @param context     上下文
     * @param title       标题
     * @param content     内容
     * @param confirmText 确认文本
     * @param cancelText  取消文本
     * @return 对话框
     */
    public static ConfirmDialog confirm(Context context, String title, String content, String confirmText, String cancelText) {
        // Confirm dialogs always use the doubt icon.
        ConfirmDialog dialog = new ConfirmDialog(context, CONFIRM_DIALOG_ICON_DOUBT);

        // isBlank treats null, empty and whitespace-only text alike, so each of these falls back
        // to a resource string; content gets no default.
        if (StringUtils.isBlank(title)) {
            title = context.getResources().getString(R.string.base_confirm_dialog_title);
        }
        if (StringUtils.isBlank(confirmText)) {
            confirmText = context.getResources().getString(R.string.base_confirm_dialog_confirm_text);
        }
        if (StringUtils.isBlank(cancelText)) {
            cancelText = context.getResources().getString(R.string.base_confirm_dialog_cancel_text);
        }

        // The third argument, null, leaves the hint unset.
        dialog.setTitleContent(title, content, null);
        dialog.setConfirmText(confirmText);
        dialog.setCancelText(cancelText);

        return dialog;
    }

    public static ConfirmDialog alert(Context context, String icon, String title, String content) {
        // A blank icon key falls back to info; an unknown non-blank key reaches the switch in
        // doAfterShow and hides the icon.
        if (StringUtils.isBlank(icon)) {
            icon = CONFIRM_DIALOG_ICON_INFO;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, icon);

        if (StringUtils.isBlank(title)) {
            title = context.getResources().getString(R.string.base_alert_dialog_title);
        }

        dialog.setTitleContent(title, content, null);
        // Alert dialogs always use the resource confirm text and offer no cancel button.
        dialog.setConfirmText(context.getResources().getString(R.string.base_alert_dialog_confirm_text));
        dialog.hideCancelBtn();
        return dialog;
    }

    public static ConfirmDialog alert_success(Context context, String title, String content) {
        return alert(context, CONFIRM_DIALOG_ICON_SUCCESS, title, content);
    }

    public static ConfirmDialog alert_warn(Context context, String title, String content) {
        return alert(context, CONFIRM_DIALOG_ICON_WARN, title, content);
    }

    public static ConfirmDialog alert_error(Context context, String title, String content) {
        return alert(context, CONFIRM_DIALOG_ICON_ERROR, title, content);
    }

    public static ConfirmDialog alert_info(Context context, String title, String content) {
        return alert(context, CONFIRM_DIALOG_ICON_INFO, title, content);
    }

    //endregion
}
