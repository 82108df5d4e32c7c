/*
 * Activates the device with a license code, which is either scanned from a QR code or typed by
 * hand. The screen starts in scan mode, and a toggle switches which input is shown and what the
 * submit button does. Scanned codes arrive through onActivityResult and typed ones through submit;
 * both paths end in deviceRegister. That method sends the device id and the code to the settings
 * API on an IO thread and handles the reply on the main thread. On success the returned license
 * data is saved to preferences and a confirmation is shown; dismissing it opens StartActivity and
 * closes this screen.
 */
package com.raltetix.pixpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.setting.DeviceRegisterForm;
import com.raltetix.pixpro.data.model.setting.DeviceRegisterResultVO;
import com.raltetix.pixpro.databinding.ActivityLicenseBinding;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.ui.StartActivity;
import com.raltetix.pixpro.ui.base.QrCodeScanningActivity;
import com.raltetix.pixpro.utils.DeviceIdUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class LicenseActivity extends BaseActivity<AndroidViewModel> {
    private static final String TAG = "LicenseActivity";
    /**
     * Pattern for the registration time in the success message: 24-hour clock, minute precision,
     * no seconds.
     */
    private static final String SDF = "yyyy-MM-dd HH:mm";
    private ActivityLicenseBinding bindingView;
    private Context mContext;
    /**
     * 当前激活方式，0：扫码激活，1：手动填写激活
     */
    private int curType = 0;
    /**
     * Set each time deviceRegister runs, and dismissed by whichever callback ends that request.
     */
    private LoadingDialog loading;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, LicenseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView runs, because every view access below goes
        // through it.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_license);
        mContext = this;
        initView();
    }

    private void initView() {
        final int year;
        // android.icu.util.Calendar only exists from API 24 (N), so older devices fall back to
        // java.util.Date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
        } else {
            Date date = new Date();
            // Date.getYear() counts from 1900
            year = date.getYear() + 1900;
        }
        bindingView.year.setText("©" + year);
        bindingView.tvAppVersion.setText("版本：v1.0.0.20220625");
        bindingView.textDeviceId.setText(DeviceIdUtil.getDeviceId());

        // 设置输入字母全部大写
        bindingView.etLicenseId.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        bindingView.btnChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeType();
            }
        });
        bindingView.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 改变激活方式
     */
    private void changeType() {
        // Flips between the two modes. Mode 1 shows the license field and relabels both buttons,
        // and switching back hides the field again. Any other value of curType is left as it is.
        if (curType == 0) {
            curType = 1;
            bindingView.layoutLicenseId.setVisibility(View.VISIBLE);
            bindingView.btnSubmit.setText("激活");
            bindingView.btnChangeType.setText("扫描二维码激活 >");
        } else if (curType == 1) {
            curType = 0;
            bindingView.layoutLicenseId.setVisibility(View.GONE);
            bindingView.btnSubmit.setText("扫码激活");
            bindingView.btnChangeType.setText("手动填写激活码 >");
        }
    }

    /**
     * In scan mode this only launches the scanner, and the code comes back later in
     * onActivityResult. In manual mode the text is trimmed first, so "  AB12 " is sent as "AB12",
     * and blank input shows a warning without any request.
     */
    private void submit() {
        if (curType == 0) {
            QrCodeScanningActivity.qrCodeScanning(this);
        } else if (curType == 1) {
            String licenseId = bindingView.etLicenseId.getText().toString().trim();
            if (StringUtils.isBlank(licenseId)) {
                DialogUtils.alert(mContext, 3, "警告", "请填写激活码！", null);
                return;
            }
            deviceRegister(licenseId);
        }
    }

    /**
     * 扫码返回结果
     *
     * @param requestCode the integer request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode  the integer result code returned by the child activity
     *                    through its setResult().
     * @param intent      an Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results that do not belong to a ZXing scan, so
        // those are ignored here. A cancelled scan yields empty contents, which the blank check
        // below stops.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (intentResult == null) {
            return;
        }
        String result = intentResult.getContents();
        if (StringUtils.isBlank(result)) {
            return;
        }
        Log.e(TAG, "扫码结果: " + result);
        deviceRegister(result);
    }

    /**
     * 设备激活
     *
     * @param licenseId 激活码
     */
    private void deviceRegister(String licenseId) {
        // The dialog goes up before the request starts, and both success and error dismiss it, so
        // it never outlives the call.
        loading = DialogUtils.loading(mContext, "设备激活中...");
        // The version code and name are fixed values, and the name matches the label that initView
        // sets.
        DeviceRegisterForm form = new DeviceRegisterForm()
                .setDeviceId(DeviceIdUtil.getDeviceId())
                .setLicenseId(licenseId)
                .setAppVersionCode(34)
                .setAppVersionName("v1.0.0.20220625");
        Network.getSettingApi().deviceRegister(form)
                .subscribeOn(Schedulers.io())   // 事件开始在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 事件的回调在主线程
                .subscribe(new ResponseCallback<ResData<DeviceRegisterResultVO>>() {
                    @Override
                    protected void bind(Disposable d) {
                        // The subscription is handed to addDisposable as soon as it starts.
                        addDisposable(d);
                    }

                    @Override
                    protected void success(ResData<DeviceRegisterResultVO> resData) {
                        // The license id stored here is the one in the server reply, not the
                        // string that was sent. It is saved under "licenseId" and the time under
                        // "licenseRegisterTimeMillis".
                        String licenseId = resData.getData().getLicenseId();
                        long registerTimeMillis = resData.getData().getRegisterTimeMillis();
                        SPUtils.putString("licenseId", licenseId);
                        SPUtils.putLong("licenseRegisterTimeMillis", registerTimeMillis);
                        loading.dismiss();
                        // The registration time from the reply is formatted with SDF in the
                        // simplified Chinese locale.
                        String msg = String.format("您的设备于 %s 使用激活码 %s 激活成功！",
                                new SimpleDateFormat(SDF, Locale.SIMPLIFIED_CHINESE).format(new Date(registerTimeMillis)),
                                licenseId);
                        DialogUtils.alert(mContext, 2, "激活成功", msg, new DialogUtils.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Navigation waits until the user confirms the dialog. finish()
                                // then drops this screen, so going back does not return to
                                // activation.
                                StartActivity.start(mContext);
                                finish();
                            }
                        });
                    }

                    @Override
                    protected void error(BusinessException be) {
                        Log.e(TAG, "error: deviceRegister", be);
                        loading.dismiss();
                        // The failure reason shown to the user is the message carried by the
                        // BusinessException.
                        DialogUtils.alert(mContext, 3, "激活失败", be.getMsg(), null);
                    }
                });
    }

    /**
     * 点击空白区域，隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard helper sees every touch before normal dispatch, and returning the super
        // result leaves the usual touch handling unchanged.
        KeyboardUtil.hideKeyboardForTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
