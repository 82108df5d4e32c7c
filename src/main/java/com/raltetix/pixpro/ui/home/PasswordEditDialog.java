/*
 * A centered popup changes the logged-in user's password in one of two modes held in type: mode 1
 * checks the old password and a repeated new one, and mode 2 resets it with the phone number and a
 * verification code. The forget-password and edit-password links toggle type and swap which input
 * rows are visible, and validate reads only the fields of the current mode. getValidCode requests
 * a code and drives a countdown on its button, which onDismiss cancels. Passwords go out as MD5
 * hashes through Network.getLoginApi, and replies are handled on the main thread via
 * ResponseCallback.
 */
package com.raltetix.pixpro.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.databinding.EditPasswordDialogBinding;
import com.raltetix.pixpro.filter.MyLengthFilter;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.InputTextVerifyUtil;
import com.raltetix.pixpro.utils.Md5Util;
import com.raltetix.pixpro.utils.dialog.CenterDialog;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class PasswordEditDialog extends CenterDialog {

    private static final String TAG = "PasswordEditDialog";

    private EditPasswordDialogBinding binding;

    private Context context;

    //1:修改密码, 2:重置密码
    private int type = 1;

    private CountDownTimer timer;

    public PasswordEditDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Wraps a new dialog in an XPopup builder that ignores taps outside it; asCustom hands back
     * the popup view, which is the same dialog instance, hence the cast.
     */
    public static PasswordEditDialog build(Context context) {
        PasswordEditDialog dialog = new PasswordEditDialog(context);
        return (PasswordEditDialog) new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_password_dialog;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding attaches to the view inflated from getImplLayoutId, and every handler below
        // relies on it, so none can run before onCreate.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> validate());

        // The logged-in user's phone is read once here; the forget-password check below tests this
        // captured value, not whatever is later typed into etPhone.
        String phone = DeviceInfoUtil.getLoginUserInfo().getPhone();
        binding.etPhone.setText(phone);

        binding.forgetPassword.setOnClickListener(v -> {
            if (StringUtils.isBlank(phone)) {
                DialogUtils.alert(context, "你未绑定手机号, 请联系软件公司修改密码！", null);
                return;
            }
            // Reset mode hides the old and confirm password rows and the forget link, and shows
            // the phone, the code and the link back to change mode; the handler below is its exact
            // mirror.
            type = 2;
            binding.oldPasswordWrap.setVisibility(View.GONE);
            binding.confirmPasswordWrap.setVisibility(View.GONE);
            binding.forgetPassword.setVisibility(View.GONE);

            binding.phoneWrap.setVisibility(View.VISIBLE);
            binding.validCodeWrap.setVisibility(View.VISIBLE);
            binding.editPassword.setVisibility(View.VISIBLE);
        });


        binding.editPassword.setOnClickListener(v -> {
            type = 1;
            binding.oldPasswordWrap.setVisibility(View.VISIBLE);
            binding.confirmPasswordWrap.setVisibility(View.VISIBLE);
            binding.forgetPassword.setVisibility(View.VISIBLE);

            binding.phoneWrap.setVisibility(View.GONE);
            binding.validCodeWrap.setVisibility(View.GONE);
            binding.editPassword.setVisibility(View.GONE);
        });


        binding.btnGetValidCode.setOnClickListener(v -> getValidCode());


        // The old, new and confirm password fields each get a MyLengthFilter with the same limit
        // of 16 and the same hint; the code field below uses 6.
        binding.etOldPassword.setFilters(new InputFilter[]{new MyLengthFilter(16,
                "6≤密码/确认密码输入字数≤16；密码应为6~16位字符，必须包含数字、小写字母、大写字母")});

        binding.etNewPassword.setFilters(new InputFilter[]{new MyLengthFilter(16,
                "6≤密码/确认密码输入字数≤16；密码应为6~16位字符，必须包含数字、小写字母、大写字母")});

        binding.etConfirmPassword.setFilters(new InputFilter[]{new MyLengthFilter(16,
                "6≤密码/确认密码输入字数≤16；密码应为6~16位字符，必须包含数字、小写字母、大写字母")});

        binding.etValidCode.setFilters(new InputFilter[]{new MyLengthFilter(6, "验证码≤6个数字")});
    }


    /**
     * 获取验证码
     */
    private void getValidCode() {

        String phone = binding.etPhone.getText().toString();

        if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(context, "请输入手机号码！", null);
            return;
        }

        if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(context, "请输入正确的手机号码！", null);
            return;
        }

        // A new timer is built for each request but started only once the server accepts it, so a
        // failed request leaves no countdown running.
        timer = new CountDownTimer(59000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded up for display: 58400 ms left gives 58 + 1 = 59 s and 400 ms
                // left gives 1 s, so "0 s" never shows before onFinish restores the label.
                long second = (millisUntilFinished / 1000) + 1;
                binding.btnGetValidCode.setText(second + " s");
            }

            @Override
            public void onFinish() {
                binding.btnGetValidCode.setEnabled(true);
                binding.btnGetValidCode.setText(R.string.get_valid_code);
            }
        };

        // The button is disabled before the request so repeat taps cannot send a second one; it is
        // re-enabled by onFinish after the countdown, or at once by error.
        binding.btnGetValidCode.setEnabled(false);
        Network.getLoginApi().valiCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> data) {
                        //开启倒计时
                        timer.start();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "发送验证码出错 error: ", e);
                        binding.btnGetValidCode.setEnabled(true);
                        DialogUtils.alert(context, DialogUtils.alert_type_error, "发送验证码失败", e.getMsg(), null);
                    }
                });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // timer stays null until the first code request; cancelling stops further onTick and
        // onFinish callbacks once the popup closes.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * 表单验证
     */
    private void validate() {

        // Checks common to both modes run first; each failed check shows an alert and returns
        // before any request is made.
        String newPassword = binding.etNewPassword.getText().toString();

        if (StringUtils.isBlank(newPassword)) {
            DialogUtils.alert(context, "请输入新密码!", null);
            return;
        }

        if (!InputTextVerifyUtil.checkPassword(newPassword)) {
            DialogUtils.alert(context, "密码应为 6-16 位大写字母、小写字母和数字！", null);
            return;
        }


        // In change mode the old password must be non-blank and the confirmation must equal the
        // new one exactly; both passwords are then MD5-hashed before updatePassword sends them.
        if (type == 1) {
            String oldPassword = binding.etOldPassword.getText().toString();
            if (StringUtils.isBlank(oldPassword)) {
                DialogUtils.alert(context, "请填写原密码!", null);
                return;
            }
            String confirmPassword = binding.etConfirmPassword.getText().toString();
            if (StringUtils.isBlank(confirmPassword)) {
                DialogUtils.alert(context, "请输入确认密码!", null);
                return;
            }
            if (!StringUtils.equals(newPassword, confirmPassword)) {
                DialogUtils.alert(context, "两次密码不一致！", null);
                return;
            }

            // The loading dialog is closed on both success and error; on success the popup itself
            // closes only when the user taps through the success alert.
            LoadingDialog loading = DialogUtils.loading(context, "修改中，请稍候...");

            Network.getLoginApi().updatePassword(Md5Util.md5(oldPassword), Md5Util.md5(newPassword))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<ResData<Object>>() {
                        @Override
                        protected void success(ResData<Object> data) {
                            if (loading != null) {
                                loading.dismiss();
                            }
                            DialogUtils.alert(context, "密码修改成功！", new DialogUtils.OnClickListener() {
                                @Override
                                public void onClick() {
                                    dismiss();
                                }
                            });
                        }

                        @Override
                        protected void error(BusinessException e) {
                            Log.e(TAG, "register error: ", e);
                            if (loading != null) {
                                loading.dismiss();
                            }
                            DialogUtils.alert(context, e.getMsg(), null);
                        }
                    });
        }


        // Reset mode ignores the old and confirm fields; the phone is read from etPhone again and
        // re-validated rather than reused from the code request.
        if (type == 2) {
            String phone = binding.etPhone.getText().toString();
            if (StringUtils.isBlank(phone)) {
                DialogUtils.alert(context, "请输入手机号码！", null);
                return;
            }
            if (!InputTextVerifyUtil.checkPhone(phone)) {
                DialogUtils.alert(context, "请输入正确的手机号码！", null);
                return;
            }
            String validCode = binding.etValidCode.getText().toString();
            if (StringUtils.isBlank(validCode)) {
                DialogUtils.alert(context, "请输入验证码！", null);
                return;
            }

            LoadingDialog loading = DialogUtils.loading(context, "修改中，请稍候...");

            // Only the new password is hashed; the phone and code are sent as typed.
            Network.getLoginApi().updatePasswordByPhone(Md5Util.md5(newPassword), phone, validCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<ResData<Object>>() {
                        @Override
                        protected void success(ResData<Object> data) {
                            if (loading != null) {
                                loading.dismiss();
                            }
                            DialogUtils.alert(context, "密码修改成功！", () -> dismiss());
                        }

                        @Override
                        protected void error(BusinessException e) {
                            Log.e(TAG, "register error: ", e);
                            if (loading != null) {
                                loading.dismiss();
                            }
                            DialogUtils.alert(context, e.getMsg(), null);
                        }
                    });

        }
    }
}
