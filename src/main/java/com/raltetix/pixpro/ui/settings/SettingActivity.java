/*
 * Shows the settings screen and turns taps on its entries into navigation, dialogs, logout or
 * restart. onCreate wires every entry to onClick, writes the current year into the footer, then
 * shows the logged-in user's name, or calls missLoginState when no user is cached. onClick drops
 * any tap that comes less than 400 ms after the previous one, then routes by view id. Logout and
 * restart both ask for confirmation first. logout sends a logout record to the server, and only
 * its success path reaches logoutSuccess. Seven quick taps on the user name, counted in mHits,
 * open DemoActivity.
 */
package com.raltetix.pixpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.databinding.SettingActivityBinding;
import com.raltetix.pixpro.handler.NetworkStateHelper;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.home.PasswordEditDialog;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.ui.settings.log.LogRecordActivity;
import com.raltetix.pixpro.ui.settings.recycle.RecycleRecordActivity;
import com.raltetix.pixpro.ui.settings.version.VersionRecordActivity;
import com.raltetix.pixpro.ui.settings.videocache.VideoCacheActivity;
import com.raltetix.pixpro.utils.APPUtils;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ForceLoginConfirmDialog;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 系统管理
 */
public class SettingActivity extends BaseHeadNavigationActivity<AndroidViewModel, SettingActivityBinding> implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used as the context for every screen start and dialog.
     */
    private Context mContext;

    /**
     * Longest gap in milliseconds allowed between two user-name taps for them to count in the same
     * run in gotoDemoActivity.
     */
    private static final long DURATION = 1000;
    // 触发次数
    private static final int COUNTS = 7;

    /**
     * Wall-clock time of the previous tap on any entry. It is written after every click, even an
     * ignored one.
     */
    private long lastTime = 0;
    /**
     * Uptime stamps of the current run of user-name taps. It is replaced by a new list when the
     * run breaks or completes.
     */
    private List<Long> mHits = new ArrayList<>();

    /**
     * Opens this screen with a plain explicit intent from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        mContext = this;

        setTitle("系统管理");
        initView();

        // 获取当前年份
        int year;
        // Before API 24 the android.icu Calendar is not available, so the year comes from
        // Date.getYear, which counts years from 1900 and so needs 1900 added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
        } else {
            Date date = new Date();
            year = date.getYear() + 1900;
        }
        bindingView.year.setText("©" + year);

        // Runs after initView and the binding setup because it writes into tvUserName.
        loadSettingsData();
    }

    private void initView() {
        bindingView.wrapMemberInfo.setOnClickListener(this);
        bindingView.wrapGuide.setOnClickListener(this);
        bindingView.wrapVersion.setOnClickListener(this);
        bindingView.wrapLoginOut.setOnClickListener(this);
        bindingView.wrapLogSearch.setOnClickListener(this);
        bindingView.wrapEditPassword.setOnClickListener(this);
        bindingView.wrapRestart.setOnClickListener(this);
        bindingView.wrapRecycle.setOnClickListener(this);
        findViewById(R.id.wrap_video_cache).setOnClickListener(this);
        bindingView.tvUserName.setOnClickListener(this);
    }

    private void loadSettingsData() {
        // With no cached user, control goes to missLoginState and the name view keeps its layout
        // state. A blank name hides the view instead of showing an empty label.
        MemberUserInfo user = DeviceInfoUtil.getLoginUserInfo();
        if (user == null) {
            ForceLoginConfirmDialog.missLoginState();
            return;
        }
        // 显示当前登录用户名称
        if (StringUtils.isNotBlank(user.getMemberName())) {
            bindingView.tvUserName.setVisibility(View.VISIBLE);
            bindingView.tvUserName.setText(user.getMemberName());
        } else {
            bindingView.tvUserName.setVisibility(View.GONE);
            bindingView.tvUserName.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Taps at 0, 300 and 800 ms: the one at 300 is dropped because 300 < 400, and the one at
        // 800 runs because 800 - 300 = 500. A steady stream of taps under 400 ms apart stays
        // dropped, since lastTime moves on each tap.
        long currentTime = System.currentTimeMillis();
        // 防止快速重复点击
        if (currentTime - lastTime >= 400) {
            switch (v.getId()) {
                case R.id.tv_user_name:
                    // Name taps only feed the hidden tap counter and never navigate on their own.
                    gotoDemoActivity();
                    break;
                case R.id.wrap_member_info: // 用户信息
                    gotoMemberInfoActivity();
                    break;
                case R.id.wrap_guide:
                    GuideActivity.start(mContext);
                    break;
                case R.id.wrap_version:
                    gotoVersionRecordActivity();
                    break;
                case R.id.wrap_login_out:
                    String msg = "是否确认注销，并重新登录？";
                    // 注销
                    DialogUtils.confirm(mContext, msg, () -> logout(1));
                    break;
                case R.id.wrap_log_search:
                    LogRecordActivity.start(mContext);
                    break;
                case R.id.wrap_edit_password:
                    PasswordEditDialog.build(mContext).show();
                    break;
                case R.id.wrap_restart: // 重启
                    msg = "是否确认重启软件？";
                    // When the network is available, restart goes through logout(2) so the server
                    // is told first. When offline, the server call is skipped and the local logout
                    // and restart run at once.
                    DialogUtils.confirm(mContext, msg, () -> {
                        if (NetworkStateHelper.getInstance().isAvailable()) {
                            // 注销
                            logout(2);
                        } else {
                            logoutSuccess(2);
                        }
                    });
                    break;
                case R.id.wrap_recycle: // 回收站
                    RecycleRecordActivity.start(mContext);
                    break;
                case R.id.wrap_video_cache:
                    VideoCacheActivity.start(mContext);
                    break;
            }
        }
        lastTime = currentTime;
    }

    private void logout(int type) {
        // Posts a logout record built from the login name on an io thread and handles the reply on
        // the main thread. Only the success path reaches logoutSuccess, so the type picks restart
        // or no restart only after the server replies.
        String loginName = DeviceInfoUtil.getLoginUserInfo().getLoginName();
        Network.getLoginApi()
                .loginOutAndLogging(loginName + "账号退出登录！", "medical_user")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {

                    @Override
                    protected void bind(Disposable disposable) {
                        // Hands the subscription to the base activity's addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<Object> data) {
                        logoutSuccess(type);
                    }

                    @Override
                    protected void error(BusinessException e) {

                    }
                });
    }

    private void logoutSuccess(int type) {
        // Clears the login token, finishes every activity tracked by ActivityCollector and opens
        // the login screen. Type 2, used by restart, also calls restartAPP. Type 1 stops at the
        // login screen.
        LoginTokenUtil.loginOut();
        ActivityCollector.finishAll();
        LoginActivity.start(mContext);
        if (type == 2) {
            APPUtils.restartAPP(mContext);
        }
    }

    private void gotoMemberInfoActivity() {
        MemberInfoActivity.start(mContext);
    }

    private void gotoVersionRecordActivity() {
        VersionRecordActivity.start(mContext);
    }

    private void gotoDemoActivity() {
        // 获取系统当前时间
        long endTime = SystemClock.uptimeMillis();
        if (mHits.size() > 0) {
            Long startTime = mHits.get(mHits.size() - 1);
            // 当前时间和最后一次点击时间的间隔
            long intervalTime = endTime - startTime;
            // The gap is measured from the last tap, not the first, so a run may last well over a
            // second. A gap of exactly 1000 ms still counts. A gap of 1200 ms starts a new run,
            // with that tap counted as its first.
            if (intervalTime > DURATION) { // 大于一秒,重置
                mHits = new ArrayList<>();
            }
        }
        mHits.add(endTime);
        // The run is reset before the demo opens, so the next seven taps are needed again.
        if (mHits.size() >= COUNTS) {
            mHits = new ArrayList<>();
            DemoActivity.start(mContext);
            return;
        }
    }

}
