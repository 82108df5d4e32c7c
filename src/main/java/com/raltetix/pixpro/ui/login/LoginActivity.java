/*
 * Runs the login screen, which has two modes: account and password, or phone number and
 * verification code. The "to phone" and "to password" buttons switch between them by flipping the
 * visibility of two groups of views. Text watchers copy the trimmed input into fields, and the
 * click handlers read those fields. Each login path checks its input, shows a loading dialog,
 * turns a form into JSON, SM4-encrypts it to hex and sends it. On success the access token is
 * saved, then the member info is fetched and cached, a version update is sent and the home screen
 * opens. Requesting a verification code starts a countdown that keeps its button disabled, and the
 * timer is cancelled in onDestroy.
 */
package com.raltetix.pixpro.ui.login;

import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;

import cn.hutool.crypto.SmUtil;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.login.AccessToken;
import com.raltetix.pixpro.data.model.login.PhoneSignInForm;
import com.raltetix.pixpro.data.model.login.SignInForm;
import com.raltetix.pixpro.data.model.logout.AutomaticLogoutEvent;
import com.raltetix.pixpro.data.model.member.MemberInfoForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.databinding.LoginActivityBinding;
import com.raltetix.pixpro.filter.MyLengthFilter;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.DeviceVersionUtil;
import com.raltetix.pixpro.utils.InputTextVerifyUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.Md5Util;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.listener.SimpleTextWatcher;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Subscriptions from the login, user-info and version requests are handed to the inherited
 * addDisposable through each callback's bind.
 */
public class LoginActivity extends BaseActivity<AndroidViewModel> {

    private static final String TAG = "LoginActivity";

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, and every view access in this class
     * goes through it.
     */
    private LoginActivityBinding binding;

    private Context mContext;
    /**
     * Holds only the most recent loading dialog. It is dismissed either in goNextPage or when the
     * user clicks an error dialog raised by alertError.
     */
    private LoadingDialog loginLoading;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 密码
     */
    private String password;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 验证码
     */
    private String validCode;

    /**
     * Stays null until getValidCode passes its phone checks, which is why onDestroy checks it for
     * null before cancelling.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        mContext = this;

        binding.etAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field stays null until the first keystroke, so the later StringUtils blank
                // checks cover both null and whitespace-only input.
                userName = s.toString().trim();
            }
        });
        // The filter gets a maximum of 16 and a hint text. The minimum of 4 named in the text is
        // not checked in this class, because accountLogin only rejects blank input.
        binding.etAccount.setFilters(new InputFilter[]{new MyLengthFilter(16, "4≤用户名输入字数≤16；用户名应为 4-16 位大写字母、小写字母或数字")});
        binding.etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString().trim();
            }
        });
        // Passwords are capped at 16 characters. Because the watcher trims the text, leading and
        // trailing spaces never reach Md5Util.
        binding.etPassword.setFilters(new InputFilter[]{new MyLengthFilter(16, "6≤密码/确认密码输入字数≤16；密码应为6~16位字符，必须包含数字、小写字母、大写字母")});

        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString().trim();
            }
        });
        // Only the length of 11 is capped here. The format itself is checked later by
        // InputTextVerifyUtil.checkPhone in getValidCode and phoneLogin.
        binding.etPhone.setFilters(new InputFilter[]{new MyLengthFilter(11, "手机号输入以1开头的11个数字；中国大陆手机号格式")});

        binding.etValidCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validCode = s.toString().trim();
            }
        });
        // The code is capped at 6 characters. phoneLogin only checks that it is not blank.
        binding.etValidCode.setFilters(new InputFilter[]{new MyLengthFilter(6, "验证码≤6个数字")});

        binding.btnLogin.setOnClickListener(v -> accountLogin());
        binding.btnLoginPhone.setOnClickListener(v -> phoneLogin());
        // This screen finishes after opening registration, so it is not left on the back stack
        // behind it.
        binding.btnToRegister.setOnClickListener(v -> {
            RegisterActivity.start(mContext);
            finish();
        });
        binding.btnGetValidCode.setOnClickListener(v -> getValidCode());

        // Switches to phone mode by hiding the password group and its toggle and showing the phone
        // group and the "back to password" toggle. INVISIBLE keeps the hidden views' layout space,
        // unlike GONE.
        binding.btnToPhone.setOnClickListener(v -> {
            binding.wrapTitleForAccountPassword.setVisibility(View.INVISIBLE);
            binding.wrapAccount.setVisibility(View.INVISIBLE);
            binding.wrapPassword.setVisibility(View.INVISIBLE);
            binding.btnLogin.setVisibility(View.INVISIBLE);
            binding.btnToPassword.setVisibility(View.VISIBLE);
            binding.wrapTitleForAccountPhone.setVisibility(View.VISIBLE);
            binding.wrapPhone.setVisibility(View.VISIBLE);
            binding.wrapValidCode.setVisibility(View.VISIBLE);
            binding.btnLoginPhone.setVisibility(View.VISIBLE);
            binding.btnToPhone.setVisibility(View.INVISIBLE);
        });
        // Does exactly the reverse of the phone toggle, view by view, so the screen returns to its
        // password layout.
        binding.btnToPassword.setOnClickListener(v -> {
            binding.wrapTitleForAccountPassword.setVisibility(View.VISIBLE);
            binding.wrapAccount.setVisibility(View.VISIBLE);
            binding.wrapPassword.setVisibility(View.VISIBLE);
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.btnToPassword.setVisibility(View.INVISIBLE);
            binding.wrapTitleForAccountPhone.setVisibility(View.INVISIBLE);
            binding.wrapPhone.setVisibility(View.INVISIBLE);
            binding.wrapValidCode.setVisibility(View.INVISIBLE);
            binding.btnLoginPhone.setVisibility(View.INVISIBLE);
            binding.btnToPhone.setVisibility(View.VISIBLE);
        });

        int year;
        // android.icu.util.Calendar only exists from API 24 (N), so older devices fall back to
        // java.util.Date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        } else {
            // Date.getYear() 返回的是距 1900 年的年数
            year = new Date().getYear() + 1900;
        }
        // Shows the © sign followed by the four-digit current year.
        binding.year.setText("©" + year);
        binding.tvAppVersion.setText("版本：" + DeviceVersionUtil.getVersionName(mContext));
    }

    /**
     * Checks the phone the same way phoneLogin does. It then builds the countdown timer before the
     * request, but starts it only when the server reports success.
     */
    private void getValidCode() {
        if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(mContext, "请输入手机号码！", null);
            return;
        }
        if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(mContext, "请输入正确的手机号码！", null);
            return;
        }
        // Counts down for 59000 ms and ticks every 1000 ms. The first tick arrives just under
        // 59000 ms, so 58999 / 1000 + 1 = 59 and the button shows "59 s". The +1 keeps the last
        // tick at 1 s or more, so "0 s" is never shown before onFinish restores the label.
        timer = new CountDownTimer(59000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000 + 1;
                binding.btnGetValidCode.setText(seconds + " s");
            }

            @Override
            public void onFinish() {
                binding.btnGetValidCode.setEnabled(true);
                binding.btnGetValidCode.setText(R.string.get_valid_code);
            }
        };
        // Disabling the button before sending blocks repeat taps while the request is in flight.
        // The error path enables it again, while on success it stays disabled until onFinish.
        binding.btnGetValidCode.setEnabled(false);
        // Unlike the other requests, this subscription does not override bind, so it is never
        // passed to addDisposable.
        Network.getLoginApi()
                .valiCode(this.phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> data) {
                        timer.start();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "发送验证码出错 error: ", e);
                        binding.btnGetValidCode.setEnabled(true);
                        alertError("发送验证码出错", e.getMsg());
                    }
                });
    }

    /**
     * Each call creates a new dialog and overwrites loginLoading. Only the latest dialog is
     * reachable for dismissal.
     */
    private void showLoginLoading() {
        loginLoading = DialogUtils.loading(this, getResources().getString(R.string.logining));
    }

    /**
     * The loading dialog stays visible behind the error until the user clicks the error dialog,
     * and that click dismisses it.
     */
    private void alertError(String title, String error) {
        DialogUtils.alert(mContext, DialogUtils.alert_type_error, title, error, new DialogUtils.OnClickListener() {
            @Override
            public void onClick() {
                if (loginLoading != null) {
                    loginLoading.dismiss();
                }
            }
        });
    }

    /**
     * 手机登录
     */
    private void phoneLogin() {
        // 非空校验
        if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(mContext, "请输入手机号码！", null);
            return;
        }
        // 手机号校验
        if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(mContext, "请输入正确的手机号码！", null);
            return;
        }
        if (StringUtils.isBlank(validCode)) {
            DialogUtils.alert(mContext, "请输入验证码！", null);
            return;
        }

        showLoginLoading();

        // The phone and code travel only as SM4-encrypted hex of this form's JSON, made with
        // CommonConstant.SM4_KEY. The receiving side must decrypt it with the same key.
        PhoneSignInForm signInForm = new PhoneSignInForm(phone, validCode);
        String json = new Gson().toJson(signInForm);
        ///////////////////////// 加密 /////////////////////////////////////
        String encryptHex = SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(json);
        ///////////////////////// 加密 /////////////////////////////////////
        Network.getLoginApi()
                .secretSignInPhone(encryptHex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<AccessToken>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    // The token is saved before getMemberUserInfo is called, because that request
                    // passes no user argument of its own.
                    @Override
                    protected void success(ResData<AccessToken> data) {
                        // 成功登录
                        LoginTokenUtil.saveAccessToken(data.getData());
                        // 从后台获取用户账号信息
                        getMemberUserInfo();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "error: phoneLogin", e);
                        alertError("登录失败", e.getMsg());
                    }
                });
    }

    /**
     * 账号密码登录
     */
    private void accountLogin() {
        // 非空校验
        if (StringUtils.isAnyBlank(userName, password)) {
            DialogUtils.alert(mContext, "用户名或者密码不能为空！", null);
            return;
        }

        showLoginLoading();

        // The password is MD5-hashed before it goes into the form, and then the whole JSON is
        // SM4-encrypted. The user name is sent as typed, apart from trimming.
        SignInForm signInForm = new SignInForm(userName, Md5Util.md5(password));
        String json = new Gson().toJson(signInForm);
        ///////////////////////// 加密 /////////////////////////////////////
        String encryptHex = SmUtil.sm4(CommonConstant.SM4_KEY).encryptHex(json);
        ///////////////////////// 加密 /////////////////////////////////////
        Network.getLoginApi()
                .secretSignIn(encryptHex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<AccessToken>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    // Same success order as phone login: the token is stored first, then the user
                    // info is requested.
                    @Override
                    protected void success(ResData<AccessToken> data) {
                        // 成功登录
                        LoginTokenUtil.saveAccessToken(data.getData());
                        // 从后台获取用户账号信息
                        getMemberUserInfo();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "error: accountLogin", e);
                        alertError("登录失败", e.getMsg());
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getMemberUserInfo() {
        // Reached only from a successful login callback. The loading dialog from that login stays
        // up until goNextPage or an error-dialog click.
        Network.getMemberApi()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<MemberUserInfo>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<MemberUserInfo> data) {
                        // The info is cached through DeviceInfoUtil before anything else, so later
                        // screens can read the logged-in user.
                        MemberUserInfo memberUserInfo = data.getData();
                        // 缓存用户信息
                        DeviceInfoUtil.saveLoginUserInfo(memberUserInfo);
                        // Pairs the server-issued userCode with this installation's version code
                        // and version name.
                        MemberInfoForm memberInfoForm = new MemberInfoForm();
                        memberInfoForm.setUserCode(memberUserInfo.getUserCode());
                        memberInfoForm.setVersionCode(DeviceVersionUtil.getVersionCode(mContext));
                        memberInfoForm.setVersionName(DeviceVersionUtil.getVersionName(mContext));
                        // The version update is not awaited: goNextPage runs right after this
                        // request is sent, whatever its outcome.
                        updateMemberVersion(memberInfoForm);
                        // 成功登录，跳转界面
                        goNextPage();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "error: getMemberUserInfo", e);
                        alertError("获取用户信息失败", e.getMsg());
                    }
                });
    }

    /**
     * 更新用户的应用版本信息
     */
    private void updateMemberVersion(MemberInfoForm memberInfoForm) {
        Network.getMemberApi()
                .updateMemberVersion(memberInfoForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    // There is nothing to do on success. Only the failure path shows a message.
                    @Override
                    protected void success(ResData<Object> data) {
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "error: updateMemberVersion", e);
                        alertError("更新用户信息失败", e.getMsg());
                    }
                });
    }

    /**
     * Dismisses any loading dialog before leaving. Calling finish removes the login screen from
     * the back stack, so Back from home does not return here.
     */
    private void goNextPage() {
        if (loginLoading != null) {
            loginLoading.dismiss();
        }
        HomeActivity.start(mContext);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from writing to the button after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 获取触摸动作，点击编辑框外，隐藏键盘
     *
     * @param ev 动作
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard first and then passes the event through unchanged, so normal touch
        // handling and its return value are kept.
        KeyboardUtil.hideKeyboardForTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Needs an Activity context, because no NEW_TASK flag is set. After the start, an
     * AutomaticLogoutEvent is posted on the default EventBus for any subscribers.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        EventBus.getDefault().post(new AutomaticLogoutEvent(0));
    }

    /**
     * 从非 Activity 的上下文跳转到登录页
     *
     * @param context 上下文
     */
    public static void startOutsideOfActivity(Context context) {
        // A context that is not an Activity has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        EventBus.getDefault().post(new AutomaticLogoutEvent(0));
    }

}
