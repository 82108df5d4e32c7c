/*
 * Centered popup that tells the user the login state was lost and lets them either close it or go
 * to the login screen. missLoginState dismisses the dialog it built before, if any, then builds a
 * new one on the current activity, stores it in the static instance and shows it. Listeners must
 * be set before showing, because doAfterShow attaches them to the cancel and confirm text views.
 * onDismiss clears instance only when this dialog is the stored one.
 */
package com.raltetix.pixpro.utils.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.DensityUtil;
import com.raltetix.pixpro.utils.WindowUtil;

/**
 * 强制登录确认弹窗
 */
public class ForceLoginConfirmDialog extends CenterPopupView {

    private final static String TAG = "ForceLoginConfirmDialog";

    private View.OnClickListener cancelListener;

    private View.OnClickListener confirmListener;

    /**
     * Holds only the dialog most recently built by missLoginState, until it is dismissed. The
     * cancel listener dismisses through it.
     */
    private static ForceLoginConfirmDialog instance;

    @Override
    protected int getImplLayoutId() {
        return R.layout.force_confirm_login_dialog;
    }

    public ForceLoginConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup's window may be absent, so both checks guard against a null window before the
        // status bar and bottom menu are hidden.
        if (dialog != null && dialog.getWindow() != null) {
            WindowUtil.hideStatusBar(dialog.getWindow());
            WindowUtil.hideBottomMenu(dialog.getWindow());
        }
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();

        // The listener fields are read here, after the popup is shown, so setter calls must come
        // before show.
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(cancelListener);
        }

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(confirmListener);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // An older dialog being dismissed must not clear the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static ForceLoginConfirmDialog getInstance() {
        return instance;
    }

    /**
     * 用户登录状态丢失
     */
    public static void missLoginState() {
        // 销毁 dialog （如果有）
        if (instance != null) {
            if (instance.isShow()) {
                instance.dismiss();
            }
            instance = null;
        }

        // 弹窗提示用户
        Activity currentActivity = ActivityCollector.getCurrentActivity();
        // With no current activity there is nothing to attach the popup to, so nothing is shown
        // and instance stays null.
        if (currentActivity == null) {
            return;
        }
        // Half the display width, e.g. 540 for a display 1080 pixels wide.
        final int width = DensityUtil.getDisplayWidthAndHeight()[0] / 2;

        ForceLoginConfirmDialog forceLoginConfirmDialog = new ForceLoginConfirmDialog(currentActivity);
        // 确认按钮监听器
        forceLoginConfirmDialog.setConfirmListener(v -> {
            // Closes every tracked activity, then starts LoginActivity from the application
            // context, which needs FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
            ActivityCollector.finishAll();
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getContext().startActivity(intent);
        });
        // 取消按钮监听器
        forceLoginConfirmDialog.setCancelListener(v -> ForceLoginConfirmDialog.getInstance().dismiss());
        // 构建dialog
        instance = (ForceLoginConfirmDialog) new XPopup.Builder(BaseApplication.getContext())
                .maxWidth(width)
                .dismissOnTouchOutside(false)
                .asCustom(forceLoginConfirmDialog);

        if (instance.isDismiss()) {
            instance.show();
        }
    }
}
