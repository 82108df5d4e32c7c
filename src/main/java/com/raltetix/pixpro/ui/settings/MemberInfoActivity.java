/*
 * Lets a logged-in member view and edit their account profile, then saves the changes to the
 * server and to the locally stored login info. initView fills a MemberInfoForm and the input
 * fields from the stored MemberUserInfo and its extra JSON. Text watchers, sex buttons and the
 * city picker then keep the form in step with every edit. Changing the phone number reveals an SMS
 * code field, which getValidCode fills by sending a code and running a countdown. The submit
 * button runs validate, which stops at the first failing check; only if all checks pass does
 * handleEdit send the form and write the saved values back into local storage.
 */
package com.raltetix.pixpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.member.MedicalExtraDTO;
import com.raltetix.pixpro.data.model.member.MemberInfoForm;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.databinding.ActivityMemberInfoBinding;
import com.raltetix.pixpro.filter.MyLengthFilter;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.DeviceVersionUtil;
import com.raltetix.pixpro.utils.InputTextVerifyUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.SimpleUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.listener.SimpleTextWatcher;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class MemberInfoActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityMemberInfoBinding> {

    private static final String TAG = "MemberInfoActivity";

    /**
     * Launches this screen from any Context; no extras are passed because every value is read from
     * local storage in initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pattern for the activation time line, for example "yyyy-MM-dd HH:mm" gives minutes but no
     * seconds.
     */
    private static final String SDF = "yyyy-MM-dd HH:mm";

    private Context mContext;

    /**
     * Request body sent by handleEdit; watchers and click handlers update it on every edit, so at
     * submit time it holds trimmed field values rather than raw EditText text.
     */
    private MemberInfoForm form = new MemberInfoForm();

    /**
     * Parsed extra JSON of the logged-in user; it lives for the whole screen so handleEdit can
     * overwrite only the edited keys and re-serialize it.
     */
    private MedicalExtraDTO medicalExtraDTO;

    /**
     * True only while the trimmed phone field differs from the stored phone; validate then
     * requires an SMS code.
     */
    private boolean needValidCode = false;

    /**
     * Countdown for the get-code button; it is created on each tap and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);

        mContext = this;

        initView();
    }

    private void initView() {
        setTitle("账号维护");

        // If no activation time was stored, the default 0L is formatted as the epoch moment in the
        // device time zone instead of failing.
        String registerTime = new SimpleDateFormat(SDF, Locale.SIMPLIFIED_CHINESE).format(new Date(SPUtils.getLong("licenseRegisterTimeMillis", 0L)));
        String licenseId = SPUtils.getString("licenseId", "");
        bindingView.tvLicense.setText(String.format("您的设备于 %s 使用激活码 %s 激活成功！", registerTime, licenseId));

        MemberUserInfo memberUserInfo = DeviceInfoUtil.getLoginUserInfo();
        // Without a user code the update cannot identify the member. The alert closes every
        // activity and opens login, and the early return leaves all fields empty and without
        // listeners.
        if (memberUserInfo == null || StringUtils.isBlank(memberUserInfo.getUserCode())) {
            DialogUtils.alert(mContext, DialogUtils.alert_type_error, "登录信息失效，请重新登录！", () -> {
                ActivityCollector.finishAll();
                LoginActivity.start(mContext);
            });
            return;
        }

        form.setUserCode(memberUserInfo.getUserCode());
        form.setSex(memberUserInfo.getSex());
        // Version code and name are sent with the form and, after a successful save, are also
        // copied into the extra JSON.
        form.setVersionCode(DeviceVersionUtil.getVersionCode(mContext));
        form.setVersionName(DeviceVersionUtil.getVersionName(mContext));

        // 姓名
        form.setUserName(memberUserInfo.getMemberName());
        // The text is set before the watcher is added, so this initial setText does not call the
        // watcher; the form value is set directly on the line above instead.
        bindingView.etMemberName.setText(memberUserInfo.getMemberName());
        bindingView.etMemberName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.setUserName(s.toString().trim());
            }
        });
        // The length filter is installed after the initial text, so it limits only later edits;
        // with the 10 limit an 11th character is refused and the hint is shown by MyLengthFilter.
        bindingView.etMemberName.setFilters(new InputFilter[]{new MyLengthFilter(10, "姓名输入字数≤10")});

        // 用户名
        form.setLoginName(memberUserInfo.getLoginName());
        bindingView.etLoginName.setText(memberUserInfo.getLoginName());
        bindingView.etLoginName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.setLoginName(s.toString().trim());
            }
        });
        bindingView.etLoginName.setFilters(new InputFilter[]{new MyLengthFilter(16, "4≤用户名输入字数≤16；用户名应为 4-16 位大写字母、小写字母或数字")});

        // 手机号码
        form.setPhone(memberUserInfo.getPhone());
        // Setting the stored phone before adding the watcher keeps needValidCode false and the
        // code field hidden when the screen opens.
        bindingView.etPhone.setText(memberUserInfo.getPhone());
        bindingView.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString().trim();
                form.setPhone(phone);
                // 有更改手机号时需要验证码
                if (!phone.equals(memberUserInfo.getPhone())) {
                    needValidCode = true;
                    bindingView.wrapValidCode.setVisibility(View.VISIBLE);
                } else {
                    needValidCode = false;
                    bindingView.wrapValidCode.setVisibility(View.GONE);
                }
            }
        });
        bindingView.etPhone.setFilters(new InputFilter[]{new MyLengthFilter(11, "手机号输入以1开头的11个数字；中国大陆手机号格式")});

        // 短信验证码
        bindingView.etValidCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.setValidCode(s.toString().trim());
            }
        });
        bindingView.etValidCode.setFilters(new InputFilter[]{new MyLengthFilter(6, "验证码≤6个数字")});

        // 解析扩展字段
        if (StringUtils.isNotEmpty(memberUserInfo.getMedicalExtraJson())) {
            // Only a non-empty JSON string is parsed; otherwise an empty DTO is used, so the
            // getters below return its defaults.
            medicalExtraDTO = new Gson().fromJson(memberUserInfo.getMedicalExtraJson(), MedicalExtraDTO.class);
        } else {
            medicalExtraDTO = new MedicalExtraDTO();
        }

        // 工作单位
        form.setWorkUnit(medicalExtraDTO.getWorkUnit());
        bindingView.etWorkUnit.setText(medicalExtraDTO.getWorkUnit());
        bindingView.etWorkUnit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.setWorkUnit(s.toString().trim());
            }
        });
        bindingView.etWorkUnit.setFilters(new InputFilter[]{new MyLengthFilter(100, "工作单位输入字数≤100")});

        // 所在科室
        form.setDepartment(medicalExtraDTO.getDepartment());
        bindingView.etDepartment.setText(medicalExtraDTO.getDepartment());
        bindingView.etDepartment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.setDepartment(s.toString().trim());
            }
        });
        bindingView.etDepartment.setFilters(new InputFilter[]{new MyLengthFilter(100, "医院科室输入字数≤100")});

        // 联系电话
        form.setContactNumber(medicalExtraDTO.getContactNumber());
        bindingView.etContactNumber.setText(medicalExtraDTO.getContactNumber());
        bindingView.etContactNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                form.setContactNumber(s.toString().trim());
            }
        });
        bindingView.etContactNumber.setFilters(new InputFilter[]{new MyLengthFilter(11, "联系电话输入以1开头的11个数字；中国大陆手机号格式")});

        // 性别选择
        form.setSex(memberUserInfo.getSex());
        // changeSex handles null, so a member with no saved sex sees both buttons unselected, and
        // validate does not require a choice.
        changeSex(memberUserInfo.getSex());
        bindingView.tvSexMale.setOnClickListener(v -> {
            changeSex(1);
            form.setSex(1);
        });
        bindingView.tvSexFemale.setOnClickListener(v -> {
            changeSex(2);
            form.setSex(2);
        });

        // 住址选择
        String province = SimpleUtils.ObjectToString(memberUserInfo.getProvince());
        String city = SimpleUtils.ObjectToString(memberUserInfo.getCity());
        String district = SimpleUtils.ObjectToString(memberUserInfo.getDistrict());
        form.setProvince(province);
        form.setCity(city);
        form.setDistrict(district);
        // The three parts are joined without separators for display only; the form keeps them as
        // separate fields.
        String home = province + city + district;
        bindingView.etHome.setText(home);
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);//显示类型
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);
        // Picking a province, city and district overwrites both the form and the shown address.
        // Cancelling keeps the previous values.
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                form.setProvince(province.getName());
                form.setCity(city.getName());
                form.setDistrict(district.getName());
                bindingView.etHome.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        bindingView.etHome.setOnClickListener(view -> cityPicker.showCityPicker());

        // 获取验证码
        bindingView.btnGetValidCode.setOnClickListener(v -> getValidCode());

        // 提交
        bindingView.btnEdit.setOnClickListener(v -> validate());
    }

    /**
     * 获取验证码
     */
    private void getValidCode() {
        // This reads the raw EditText text, untrimmed, unlike form.getPhone() which validate uses.
        String phone = bindingView.etPhone.getText().toString();
        if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(mContext, "请输入手机号码！", null);
            return;
        }
        if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(mContext, "请输入正确的手机号码！", null);
            return;
        }
        // The countdown lasts 59 seconds and ticks once per second. Integer division truncates, so
        // the +1 rounds up. A tick at 58998 ms left shows "59 s", and a tick at 998 ms shows "1
        // s", so the display never reaches "0 s" before onFinish resets the label.
        timer = new CountDownTimer(59 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000 + 1;
                bindingView.btnGetValidCode.setText(seconds + " s");
            }

            @Override
            public void onFinish() {
                bindingView.btnGetValidCode.setEnabled(true);
                bindingView.btnGetValidCode.setText(R.string.get_valid_code);
            }
        };
        // The button stays disabled from the tap until the request fails or the countdown ends.
        bindingView.btnGetValidCode.setEnabled(false);
        Network.getLoginApi().valiCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> data) {
                        // The countdown starts only after the server accepts the request, so the
                        // button stays disabled but keeps its label while the request is pending.
                        timer.start();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "发送验证码出错 error: ", e);
                        // Re-enabling here lets the user retry at once, because the timer never
                        // started and so onFinish will not run.
                        bindingView.btnGetValidCode.setEnabled(true);
                        DialogUtils.alert(mContext, e.getMsg(), null);
                    }
                });
    }

    /**
     * 改变性别
     *
     * @param sex 1男性 2女性，其他为未选择
     */
    private void changeSex(Integer sex) {
        // The null check comes before the comparison so that a null Integer is not unboxed; any
        // value other than 1 or 2 falls into the unselected branch.
        if (sex != null && sex == 1) {
            bindingView.tvSexMale.setBackground(CommonUtils.getDrawable(R.drawable.check_info_sex_bg_select));
            bindingView.tvSexMale.setTextColor(CommonUtils.getColor(R.color.colorWhite));
            bindingView.tvSexFemale.setBackground(CommonUtils.getDrawable(R.drawable.check_info_sex_bg_unselect));
            bindingView.tvSexFemale.setTextColor(CommonUtils.getColor(R.color.colorSecondary));
        } else if (sex != null && sex == 2) {
            bindingView.tvSexMale.setBackground(CommonUtils.getDrawable(R.drawable.check_info_sex_bg_unselect));
            bindingView.tvSexMale.setTextColor(CommonUtils.getColor(R.color.colorSecondary));
            bindingView.tvSexFemale.setBackground(CommonUtils.getDrawable(R.drawable.check_info_sex_bg_select));
            bindingView.tvSexFemale.setTextColor(CommonUtils.getColor(R.color.colorWhite));
        } else {
            bindingView.tvSexMale.setBackground(CommonUtils.getDrawable(R.drawable.check_info_sex_bg_unselect));
            bindingView.tvSexMale.setTextColor(CommonUtils.getColor(R.color.colorSecondary));
            bindingView.tvSexFemale.setBackground(CommonUtils.getDrawable(R.drawable.check_info_sex_bg_unselect));
            bindingView.tvSexFemale.setTextColor(CommonUtils.getColor(R.color.colorSecondary));
        }
    }

    /**
     * 提交验证
     */
    private void validate() {
        // Checks run in a fixed order on the trimmed form values, and each failure shows one alert
        // and stops. Later fields are not checked until the earlier ones pass.
        if (StringUtils.isBlank(form.getUserName())) {
            DialogUtils.alert(mContext, "请填写姓名！", null);
            return;
        }
        if (StringUtils.isBlank(form.getLoginName())) {
            DialogUtils.alert(mContext, "请填写用户名！", null);
            return;
        }
        if (!InputTextVerifyUtil.checkLoginName(form.getLoginName())) {
            DialogUtils.alert(mContext, "用户名应为 4-16 位大写字母、小写字母或数字！", null);
            return;
        }
        // Contact number is optional: it is checked against the phone format only when something
        // non-blank was entered.
        if (StringUtils.isNotBlank(form.getContactNumber()) && !InputTextVerifyUtil.checkPhone(form.getContactNumber())) {
            DialogUtils.alert(mContext, "请输入正确的联系电话！", null);
            return;
        }
        String phone = form.getPhone();
        if (StringUtils.isBlank(phone)) {
            DialogUtils.alert(mContext, "请输入手机号码！", null);
            return;
        }
        if (!InputTextVerifyUtil.checkPhone(phone)) {
            DialogUtils.alert(mContext, "请输入正确的手机号码！", null);
            return;
        }
        // The code is required only when the phone was changed. With an unchanged phone, any code
        // typed earlier is still sent with the form but is not checked here.
        if (needValidCode && StringUtils.isBlank(form.getValidCode())) {
            DialogUtils.alert(mContext, "请输入验证码！", null);
            return;
        }

        handleEdit();
    }

    private void handleEdit() {
        // The dialog is dismissed in both callbacks, so a failed save does not leave the screen
        // blocked.
        LoadingDialog loading = DialogUtils.loading(mContext, "保存中，请稍候...");
        Network.getMemberApi().updateInfo(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> data) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        DialogUtils.alert(mContext, DialogUtils.alert_type_success, "账号信息保存成功！", null);

                        // Re-reading the stored info keeps any fields this screen does not edit.
                        // If nothing is stored, a fresh object carries only the user code plus the
                        // edited values.
                        MemberUserInfo info = DeviceInfoUtil.getLoginUserInfo();
                        if (info == null) {
                            info = new MemberUserInfo();
                            info.setUserCode(form.getUserCode());
                        }
                        // 提交成功，刷新修改的数据
                        info.setMemberName(form.getUserName());
                        info.setLoginName(form.getLoginName());
                        info.setSex(form.getSex());
                        info.setProvince(form.getProvince());
                        info.setCity(form.getCity());
                        info.setDistrict(form.getDistrict());
                        info.setPhone(form.getPhone());
                        // 扩展字段
                        medicalExtraDTO.setWorkUnit(form.getWorkUnit());
                        medicalExtraDTO.setDepartment(form.getDepartment());
                        medicalExtraDTO.setContactNumber(form.getContactNumber());
                        medicalExtraDTO.setVersionCode(form.getVersionCode());
                        medicalExtraDTO.setVersionName(form.getVersionName());
                        info.setMedicalExtraJson(new Gson().toJson(medicalExtraDTO));

                        // Storage is updated only after the server confirms, so a failed save
                        // leaves the local copy unchanged; the screen stays open for further
                        // edits.
                        DeviceInfoUtil.saveLoginUserInfo(info);
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "register error: ", e);
                        if (loading != null) {
                            loading.dismiss();
                        }
                        DialogUtils.alert(mContext, e.getMsg(), null);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from calling onTick or onFinish on the views of a
        // destroyed activity; timer stays null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to the keyboard helper first, and its result is ignored, so normal
        // dispatch to the views always follows.
        KeyboardUtil.hideKeyboardForTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
