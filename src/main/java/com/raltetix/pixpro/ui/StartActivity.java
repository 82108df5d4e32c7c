/*
 * Launch screen that decides where the app starts. It first asks for camera and external storage
 * permissions, and continues only once they are held. A blank stored license id sends the user to
 * LicenseActivity, and no network sends them to LoginActivity without any server check. Otherwise
 * the license is verified with the server and then the current user is fetched. Success saves the
 * user and opens HomeActivity, while each failure shows an alert whose confirm routes to license
 * or login. Every route finishes this activity, and refusing permissions shows a warning and then
 * finishes too.
 */
package com.raltetix.pixpro.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.data.model.setting.LicenseVerifyForm;
import com.raltetix.pixpro.handler.NetworkStateHelper;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.ui.settings.LicenseActivity;
import com.raltetix.pixpro.utils.DeviceIdUtil;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.PermissionUtil;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 开始页面
 *
 */
public class StartActivity extends BaseActivity<AndroidViewModel> {

    /**
     * Static entry point so other screens can return here without building the Intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Kept so server callbacks and dialogs can use this activity as their Context; assigned before
     * any of them can run.
     */
    private Context mContext;

    private static final String TAG = "StartActivity";

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this request.
     */
    private static final int REQUEST_CODE_ALL = 0;
    private static final String[] PERMISSIONS_ALL = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mContext = this;
        // When permissions must still be requested, the flow resumes from
        // onRequestPermissionsResult instead.
        if (initPermission()) {
            onPermissionGranted();
        }
    }

    private void onPermissionGranted() {
        verifyDeviceLicense();
    }

    private void verifyDeviceLicense() {
        // Missing key yields null, and isBlank treats null, empty and whitespace-only alike, all
        // leading to the license screen.
        String licenseId = SPUtils.getString("licenseId", null);
        if (StringUtils.isBlank(licenseId)) {
            LicenseActivity.start(mContext);
            finish();
        } else if (!NetworkStateHelper.getInstance().isAvailable()) {
            LoginActivity.start(mContext);
            finish();
        } else {
            String deviceId = DeviceIdUtil.getDeviceId();
            // Device id, stored license id and fixed version fields form the verification request.
            LicenseVerifyForm verifyForm = new LicenseVerifyForm()
                    .setDeviceId(deviceId)
                    .setLicenseId(licenseId)
                    .setAppVersionCode(34)
                    .setAppVersionName("v1.0.0.20220625");
            // Network work runs on the io scheduler and callbacks on the main thread, because they
            // show dialogs and start activities.
            Network.getSettingApi().licenseVerify(verifyForm)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<ResData<Object>>() {
                        @Override
                        protected void bind(Disposable disposable) {
                            // Registers the subscription so BaseActivity disposes it in onDestroy.
                            addDisposable(disposable);
                        }

                        @Override
                        protected void success(ResData<Object> data) {
                            // Only a verified license moves on to the login check; the chain is
                            // license, then user info, then home.
                            verifyNeeLogin();
                        }

                        @Override
                        protected void error(BusinessException e) {
                            Log.e(TAG, "error: deviceRegister", e);
                            // Shows the server's message, and on confirm sends the user to
                            // re-enter a license.
                            DialogUtils.alert(mContext, 3, "软件未激活", e.getMsg(), new DialogUtils.OnClickListener() {
                                @Override
                                public void onClick() {
                                    LicenseActivity.start(mContext);
                                    finish();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 验证是否登录
     */
    public void verifyNeeLogin() {
        Network.getMemberApi().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<MemberUserInfo>>() {

                    @Override
                    protected void success(ResData<MemberUserInfo> memberUserInfoData) {
                        MemberUserInfo memberUserInfo = memberUserInfoData.getData();
                        LogUtil.d(TAG, "验证token成功，获取到登录用户信息：" + memberUserInfo.getMemberName() + "|" + memberUserInfo.getUserCode());
                        LogUtil.d(TAG, "保存登录用户信息");
                        // The user info is saved before HomeActivity starts, so the next screen
                        // can read it.
                        DeviceInfoUtil.saveLoginUserInfo(memberUserInfo);
                        HomeActivity.start(mContext);
                        finish();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, e.getMsg(), () -> {
                            // Calls ActivityCollector.finishAll before opening login, so tracked
                            // screens are closed first.
                            ActivityCollector.finishAll();
                            LoginActivity.start(mContext);
                            finish();
                        });
                        LogUtil.e(TAG, "获取当前登录用户信息失败：" + e.getMsg());
                    }
                });
    }

    /**
     * 初始化访问需要的权限
     *
     * @return 无需申请权限时返回 true
     */
    private boolean initPermission() {
        // Below Android 6.0 permissions are granted at install time, so no runtime request is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty result is treated as nothing left to request.
        String[] permissions = PermissionUtil.getPermission2Apply(mContext, PERMISSIONS_ALL);
        if (permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ALL);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ALL) {
            // Any denied permission leads to the warning, whose confirm finishes this activity
            // without continuing the startup flow.
            if (PermissionUtil.isAllPermissionGranted(permissions, grantResults)) {
                onPermissionGranted();
            } else {
                DialogUtils.alert(mContext, DialogUtils.alert_type_error, "警告", "未授予全部所需权限，无法使用 App 全部功能！", StartActivity.this::finish);
            }
        }
    }

}
