/*
 * Runs the sign-up screen: text watchers copy each trimmed field into a member field, and the
 * register button checks those fields in a fixed order before sending anything. A passing form is
 * MD5-hashes the password, serializes to JSON, SM4-encrypts as hex and posts; the returned user
 * code then drives a device-info update. The code button disables itself, asks the server to text
 * a code, and starts a countdown only on success. Both outcomes of the device update end in the
 * same success prompt leading to the login screen.
 */
package com.raltetix.pixpro.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;

import cn.hutool.crypto.SmUtil;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.login.MemberUserRegisterForm;
import com.raltetix.pixpro.data.model.setting.DeviceInfoUpdateForm;
import com.raltetix.pixpro.databinding.ActivityRegisterBinding;
import com.raltetix.pixpro.filter.MyLengthFilter;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.utils.DeviceIdUtil;
import com.raltetix.pixpro.utils.DeviceVersionUtil;
import com.raltetix.pixpro.utils.InputTextVerifyUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.Md5Util;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.listener.SimpleTextWatcher;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseActivity<AndroidViewModel> {
    private static final String TAG = "RegisterActivity";

    private Context mContext;
    /**
     * Each field is null until its box is first edited, then holds the trimmed text; validate()
     * and getValidCode() read these rather than the views.
     */
    private String userName, loginName, password, confirmPassword, phone, validCode;
    private ActivityRegisterBinding binding;
    private LoadingDialog loading;
    /**
     * Time of the last tap routed to gotoLoginActivity, used to drop repeats within 400 ms;
     * starting at 0 lets the first tap through.
     */
    private long loginMillis = 0;
    /**
     * Assigned on each code request and started only after the server accepts it; onDestroy
     * cancels it.
     */
    private CountDownTimer timer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Set before initView because the version label and later dialogs use it.
        mContext = this;
        initView();
    }

    private void initView() {

        binding.etUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userName = s.toString().trim();
            }
        });
        // Each filter is built with a maximum length plus a message; the number matches the upper
        // limit stated in its message.
        binding.etUserName.setFilters(new InputFilter[]{new MyLengthFilter(10, "姓名输入字数≤10")});

        binding.etLoginName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginName = s.toString().trim();
            }
        });
        binding.etLoginName.setFilters(new InputFilter[]{new MyLengthFilter(16, "4≤用户名输入字数≤16；用户名应为 4-16 位大写字母、小写字母或数字")});

        binding.etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString().trim();
            }
        });
        binding.etPassword.setFilters(new InputFilter[]{new MyLengthFilter(16, "6≤密码/确认密码输入字数≤16；密码应为6~16位字符，必须包含数字、小写字母、大写字母")});

        binding.etPassword1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmPassword = s.toString().trim();
            }
        });
        binding.etPassword1.setFilters(new InputFilter[]{new MyLengthFilter(16, "6≤密码/确认密码输入字数≤16；密码应为6~16位字符，必须包含数字、小写字母、大写字母")});

        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString().trim();
            }
        });
        binding.etPhone.setFilters(new InputFilter[]{new MyLengthFilter( 11, "手机号输入以1开头的11个数字；中国大陆手机号格式")});

        binding.etValidCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validCode = s.toString().trim();
            }
        });
        binding.etValidCode.setFilters(new InputFilter[]{new MyLengthFilter( 6, "验证码≤6个数字")});

        binding.btnRegister.setOnClickListener(v -> validate());
        binding.btnToLogin.setOnClickListener(v -> gotoLoginActivity());
        binding.btnGetValidCode.setOnClickListener(v -> getValidCode());

        // 版权年份
        int year = 0;
        // android.icu.util.Calendar needs API 24, so older devices fall back to Date, whose
        // getYear() counts from 1900 (2024 is 124).
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Calendar instance = Calendar.getInstance();
            year = instance.get(Calendar.YEAR);
        }else {
            Date date = new Date();
            year = date.getYear() + 1900;
        }
        binding.year.setText("©" + year);

        binding.tvAppVersion.setText("版本：" + DeviceVersionUtil.getVersionName(mContext));
    }

    @SuppressLint("CheckResult")
    private void getValidCode() {
        // Checks the current phone field before any network call, so no timer is started or button
        // disabled for a bad number.
        if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(mContext, "请输入手机号码！", null);
            return;
        } else if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(mContext, "请输入正确的手机号码！", null);
            return;
        }

        // A 59-second countdown ticking each second; adding 1 to the whole seconds left makes the
        // label round up, so 58,400 ms left shows "59 s".
        timer = new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) + 1;
                binding.btnGetValidCode.setText(seconds + " s");
            }

            @Override
            public void onFinish() {
                // Re-enabling only here keeps the button locked for the whole countdown, which
                // stops a second request while a code is pending.
                binding.btnGetValidCode.setEnabled(true);
                binding.btnGetValidCode.setText(R.string.get_valid_code);
            }
        };

        // Disabled before the request so repeated taps cannot send several texts; the error path
        // re-enables it, while success leaves it off until the timer finishes.
        binding.btnGetValidCode.setEnabled(false);
        Network.getLoginApi().valiCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> response) {
                        timer.start();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "发送验证码出错 error: ", e);
                        binding.btnGetValidCode.setEnabled(true);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "获取验证码失败", e.getMsg(), null);
                    }
                });


    }

    /**
     * 校验注册信息
     */
    private void validate() {
        // Only the first failing check in this chain is shown; later fields are not examined until
        // it is fixed. isBlank also covers a field that is still null.
        if (StringUtils.isBlank(userName)) {
            DialogUtils.alert(mContext, "请输入姓名！", null);
        } else if (StringUtils.isBlank(loginName)) {
            DialogUtils.alert(mContext, "请输入用户名！", null);
        } else if (!InputTextVerifyUtil.checkLoginName(loginName)) {
            DialogUtils.alert(mContext, "用户名应为 4-16 位大写字母、小写字母或数字！", null);
        } else if (StringUtils.isBlank(password)) {
            DialogUtils.alert(mContext, "请输入登录密码！", null);
        } else if (!InputTextVerifyUtil.checkPassword(password)) {
            DialogUtils.alert(mContext, "密码应为 6-16 位大写字母、小写字母和数字！", null);
        } else if (StringUtils.isBlank(confirmPassword)) {
            DialogUtils.alert(mContext, "请输入确认密码！", null);
        } else if (!password.equals(confirmPassword)) {
            DialogUtils.alert(mContext, "两次密码填写不一致！", null);
        } else if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(mContext, "请输入手机号码！", null);
        } else if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(mContext, "请输入正确的手机号码！", null);
        } else if (StringUtils.isBlank(validCode)) {
            DialogUtils.alert(mContext, "请输入验证码！", null);
        } else {
            // 注册
            register();
        }
    }

    @SuppressLint("CheckResult")
    private void register() {
        // 显示加载中提示
        loading = DialogUtils.loading(mContext, "注册中，请稍候...");

        MemberUserRegisterForm registerForm = new MemberUserRegisterForm()
                .setUserName(userName)
                .setLoginName(loginName)
                .setLoginPassword(Md5Util.md5(password))
                .setPhone(phone)
                .setValidCode(validCode);

        String json = new Gson().toJson(registerForm);
        // The whole form JSON is SM4-encrypted with the app's constant key and sent as one hex
        // string.
        String encrypt = SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(json);
        Log.w(TAG, "密文长度: " + encrypt.length());

        Network.getLoginApi().secretRegister(encrypt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> response) {
                        // The response data is taken as the new user's code via toString and
                        // passed on to the device-info update.
                        String userCode = response.getData().toString();
                        updateDeviceInfo(userCode);
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "register error: ", e);
                        // 注册失败
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "注册失败", e.getMsg(), () -> {
                            if (loading != null) {
                                loading.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 更新设备信息
     * @param userCode 用户编码
     */
    @SuppressLint("CheckResult")
    private void updateDeviceInfo(String userCode) {
        // The display name comes from the form field, while the device id and app version come
        // from the device.
        DeviceInfoUpdateForm deviceInfo = new DeviceInfoUpdateForm()
                .setDeviceId(DeviceIdUtil.getDeviceId())
                .setUserCode(userCode)
                .setUserName(userName)
                .setAppVersionCode(DeviceVersionUtil.getVersionCode(mContext))
                .setAppVersionName(DeviceVersionUtil.getVersionName(mContext));
        Network.getSettingApi().updateDeviceInfo(deviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> response) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        // Registration has already succeeded by now, so both branches show the
                        // same prompt and lead to login.
                        DialogUtils.confirm(mContext, "注册成功，请进行账号登录", () -> gotoLoginActivity());
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "error: updateDeviceInfo", e);
                        if (loading != null) {
                            loading.dismiss();
                        }
                        // A failed device update is only logged; the user still sees success
                        // because the account exists.
                        DialogUtils.confirm(mContext, "注册成功，请进行账号登录", () -> gotoLoginActivity());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the activity is gone; timer is
        // null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }

    // hide the keyboard on touch
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch so a touch can hide the keyboard and still reach its target
        // view.
        KeyboardUtil.hideKeyboardForTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 去登录页面
     */
    private void gotoLoginActivity() {
        long millis = System.currentTimeMillis();
        // loginMillis updates even when a tap is dropped, so steady taps 300 ms apart keep being
        // ignored: a tap at 600 after one at 300 gives 300 < 400.
        if (millis - loginMillis >= 400) {
            LoginActivity.start(mContext);
            // Finishing removes the sign-up screen so back from the login page does not return to
            // it.
            finish();
        }
        loginMillis = millis;
    }

}
