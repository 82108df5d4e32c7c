/*
 * Collects a patient's details for a tongue check and saves them before moving on to the loading
 * screen. onCreate reads the two tongue image paths from the intent, fills the form's user code,
 * user name and department from the logged-in user, registers for upload events, shows the images
 * and starts a background upload of them. Text watchers and pick-list dialogs copy edits into one
 * shared DeviceSaveCheckPersonForm, which a search dialog can also fill in. Saving validates that
 * form, posts it to the server and, on success, opens CheckLoadingActivity with the returned
 * person id, while a failed or rejected upload sends the user back home once the alert is
 * acknowledged.
 */
package com.raltetix.pixpro.ui.checkinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.lifecycle.AndroidViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_info.DeviceSaveCheckPersonForm;
import com.raltetix.pixpro.data.model.member.MedicalExtraDTO;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.databinding.CheckInfoMainActivityBinding;
import com.raltetix.pixpro.filter.InputFilterMinMax;
import com.raltetix.pixpro.filter.MyLengthFilter;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.checkloading.CheckLoadingActivity;
import com.raltetix.pixpro.ui.checkloading.CheckLoadingIntentData;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEventCode;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.DensityUtil;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.PCMAudioPlayer;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.dialog.list_dialog.ListDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;
import com.raltetix.pixpro.utils.listener.SimpleTextWatcher;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检测人员信息录入页面
 */
public class CheckInfoActivity extends BaseHeadNavigationActivity<AndroidViewModel, CheckInfoMainActivityBinding> {

    /**
     * Tag for the error log when saving the patient fails and for the upload-result debug logs.
     */
    private static final String TAG = "CheckInfoActivity";

    /**
     * Set to this activity in onCreate; used as the context for dialogs, the audio prompt and
     * starting the login screen.
     */
    private Context mContext;

    /**
     * Extras passed in by start; may be null, in which case both image paths become empty strings
     * and uploadCheckTongueImage starts nothing.
     */
    private CheckInfoIntentData intentData;

    /**
     * Local path of the tongue-surface image; shown in imgSheMian and item 0 in the preview list.
     */
    private String imagePath;
    /**
     * Local path of the under-tongue image; shown in imgSheXia and item 1 in the preview list.
     */
    private String backImagePath;

    // 病历form对象，用于缓存界面数据
    private DeviceSaveCheckPersonForm checkPersonForm;
    /**
     * intent 数据
     */
    private static final String CHECK_INFO_INTENT_DATA = "CheckInfoIntentData";

    /**
     * Loading dialog shown while the form is submitted; dismissed in both the success and error
     * callbacks of the request.
     */
    private LoadingDialog loadingDialog;

    /**
     * Order matters here: the form must exist before the user info and watchers write into it, and
     * EventBus registration comes before the upload service starts so that its result events reach
     * getUploadCheckInfoServiceResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_info_main_activity);
        mContext = this;

        // The back button does not leave directly; it asks for confirmation, and only a confirmed
        // dialog runs giveUpCheck.
        setHeadNavigationLeftBtnListener("返回", v -> {
            giveUpCheckConfirm("确定不再录入医案，放弃本次检测吗？");
        });
        // Saving runs submitData, which validates the form first and only then calls the server.
        setHeadNavigationRightBtnListener("保存", v -> {
            // 提交数据
            submitData();
        });
        setTitle(CommonUtils.getString(R.string.check_info_input_title));

        // 获取 intent 数据
        this.intentData = (CheckInfoIntentData) getIntent().getSerializableExtra(CHECK_INFO_INTENT_DATA);

        // Single form object shared by all watchers, dialogs, the search fill and submitData; it
        // holds the current screen values, so views and form must be kept in step.
        checkPersonForm = new DeviceSaveCheckPersonForm();

        imagePath = intentData == null ? "" : intentData.getTongueImgPath();
        backImagePath = intentData == null ? "" : intentData.getTongueBackImgPath();

        // 用户信息
        MemberUserInfo userInfo = DeviceInfoUtil.getLoginUserInfo();
        // Without a logged-in user the form would have no user code, so the user is sent to log
        // in; the early return skips EventBus registration, image loading, form setup and the
        // upload.
        if (userInfo == null) {
            handleLoginInfoExpired();
            return;
        }
        checkPersonForm.setUserCode(userInfo.getUserCode());
        checkPersonForm.setUserName(userInfo.getMemberName());

        // The medical extra JSON is optional; when it is empty an empty MedicalExtraDTO is used
        // and the department is read from that.
        MedicalExtraDTO medicalExtraDTO = StringUtils.isNotEmpty(userInfo.getMedicalExtraJson()) ? new Gson().fromJson(userInfo.getMedicalExtraJson(), MedicalExtraDTO.class) : new MedicalExtraDTO();
        checkPersonForm.setDepartment(medicalExtraDTO.getDepartment());

        EventBus.getDefault().register(this);
        loadTongueImages();
        initFormEvent();

        // The upload runs in a background service while the user fills in the form; its outcome
        // arrives later as an UploadCheckInfoEvent.
        uploadCheckTongueImage();

        // Plays a voice prompt from the app assets when the screen opens.
        PCMAudioPlayer.getInstance().playAssets(mContext, "enter_patient_info.pcm");
    }

    // 初始化表单事件
    private void initFormEvent() {
        // 门诊号
        bindingView.etPatientCode.setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                "abcdefghijklmnopqrstuvwxyz" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        // Each text watcher below follows the same pattern: trim the text and write it to the form
        // only when it differs from the stored value. Text set by the search dialog through
        // setText also passes through these watchers, which is how search results reach the form.
        bindingView.etPatientCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getPatientCode(), str)) {
                    checkPersonForm.setPatientCode(str);
                }
            }
        });
        // setFilters replaces the field's filter array; MyLengthFilter caps the input at 20
        // characters and carries its own message.
        bindingView.etPatientCode.setFilters(new InputFilter[]{new MyLengthFilter(20, "门诊/病历号输入字数≤20")});

        // 姓名
        bindingView.etPatientName.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getPatientName(), str)) {
                    checkPersonForm.setPatientName(str);
                }
            }
        });
        bindingView.etPatientName.setFilters(new InputFilter[]{new MyLengthFilter(10, "姓名输入字数≤10")});

        // 三个查询按钮
        bindingView.searchPatientCode.setOnClickListener((v)->showSearchPatientInfoDialog(0, bindingView.etPatientCode.getText().toString().trim()));
        bindingView.searchPatientName.setOnClickListener((v)->showSearchPatientInfoDialog(1, bindingView.etPatientName.getText().toString().trim()));
        bindingView.searchPhoneNumber.setOnClickListener((v)->showSearchPatientInfoDialog(2, bindingView.etPhoneNumber.getText().toString().trim()));

        // 年龄
        bindingView.etPatientAge.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                // A blank age is stored as -1 rather than null, because 0 is a valid age;
                // submitData rejects -1 since it lies outside 0~120. Example: typing "35" stores
                // 35, clearing the field stores -1.
                Integer newValue = StringUtils.isBlank(str) ? -1 : Integer.parseInt(str);
                // Integer.equals is called on the new value, so a null stored age simply counts as
                // different and is replaced.
                if (!newValue.equals(checkPersonForm.getPatientAge())) {
                    checkPersonForm.setPatientAge(newValue);
                }
            }
        });
        // 性别
        Integer defaultSex = 1;
        // Sex starts as 1, which highlights the male button and is written to the form; 2 selects
        // the female button.
        changeSex(defaultSex);
        checkPersonForm.setPatientSex(defaultSex);

        bindingView.tvSexMale.setOnClickListener((vv)->{
            Integer newSex = 1;
            changeSex(newSex);
            checkPersonForm.setPatientSex(newSex);
        });
        bindingView.tvSexFemale.setOnClickListener((vv)->{
            Integer newSex = 2;
            changeSex(newSex);
            checkPersonForm.setPatientSex(newSex);
        });
        // 秤
        bindingView.etPatientWeight.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                // Blank weight is stored as BigDecimal.ZERO; compareTo is used rather than equals
                // so values such as 60 and 60.0 count as the same and cause no write.
                BigDecimal newValue = StringUtils.isBlank(str) ? BigDecimal.ZERO : new BigDecimal(str);
                if (newValue.compareTo(checkPersonForm.getPatientWeight()) != 0) {
                    checkPersonForm.setPatientWeight(newValue);
                }
            }
        });
        // 尺
        bindingView.etPatientHeight.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                // Same rule as weight: blank height becomes zero, which submitData treats as not
                // entered.
                BigDecimal newValue = StringUtils.isBlank(str) ? BigDecimal.ZERO : new BigDecimal(str);
                if (newValue.compareTo(checkPersonForm.getPatientHeight()) != 0) {
                    checkPersonForm.setPatientHeight(newValue);
                }
            }
        });
        // 电话
        bindingView.etPhoneNumber.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getPhoneNumber(), str)) {
                    checkPersonForm.setPhoneNumber(str);
                }
            }
        });
        // Caps the phone number at 11 characters; the rest of the message describes the expected
        // mobile format.
        bindingView.etPhoneNumber.setFilters(new InputFilter[]{new MyLengthFilter(11, "手机号输入以1开头的11个数字；中国大陆手机号格式")});
        // 既往病史
        bindingView.etPastHistory.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getPastHistory(), str)) {
                    checkPersonForm.setPastHistory(str);
                }
            }
        });
        bindingView.etPastHistory.setFilters(new InputFilter[]{new MyLengthFilter(100, "既往病史输入字数≤100")});
        // 临床表现
        bindingView.etClinicalManifestations.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getClinicalManifestations(), str)) {
                    checkPersonForm.setClinicalManifestations(str);
                }
            }
        });
        bindingView.etClinicalManifestations.setFilters(new InputFilter[]{new MyLengthFilter(100, "临床表现输入字数≤100")});
        // 身份证号
        bindingView.etIdCard.setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                "abcdefghijklmnopqrstuvwxyz" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        bindingView.etIdCard.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getIdCard(), str)) {
                    checkPersonForm.setIdCard(str);
                }
            }
        });
        // Caps the ID number at 18 characters; the key listener above limits it to letters and
        // digits.
        bindingView.etIdCard.setFilters(new InputFilter[]{new MyLengthFilter(18, "身份证号输入字数≤18")});

        // 收集人
        bindingView.etCollectMan.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getCollectMan(), str)) {
                    checkPersonForm.setCollectMan(str);
                }
            }
        });
        bindingView.etCollectMan.setFilters(new InputFilter[]{new MyLengthFilter(10, "姓名输入字数≤10")});

        // 婚姻状况
        String[] maritalArr = {"未婚", "已婚", "离异", "丧偶"};
        ListDialog maritalDialog = ListDialog.build(mContext);
        // The preselected value is the field text at setup time; the click handler re-syncs the
        // selection every time the dialog opens.
        maritalDialog.setData("请选择婚姻状况", maritalArr, bindingView.etPatientMarital.getText().toString());
        maritalDialog.setOnSelectListener((index, value) -> {
            bindingView.etPatientMarital.setText(value);
            checkPersonForm.setPatientMarital(value);
        });
        bindingView.etPatientMarital.setOnClickListener((v)->{
            maritalDialog.show();
            // ArrayUtils.indexOf returns -1 when the field text is not in the list, for example
            // text filled from a search record that matches no entry.
            maritalDialog.changeSelect(ArrayUtils.indexOf(maritalArr, bindingView.etPatientMarital.getText().toString()));
        });
        // 文化程度
        String[] educationArr = {"研究生",
                "大学本科",
                "大学专科和专科学校",
                "高中(中技)(中专)",
                "初中",
                "小学及以下",
                "其它"};
        ListDialog educationDialog = ListDialog.build(mContext);
        educationDialog.setData("请选择文化程度", educationArr, bindingView.etPatientEducation.getText().toString());
        educationDialog.setOnSelectListener((index, value) -> {
            checkPersonForm.setPatientEducation(value);
            bindingView.etPatientEducation.setText(value);
        });
        bindingView.etPatientEducation.setOnClickListener((v)->{
            educationDialog.show();
            educationDialog.changeSelect(ArrayUtils.indexOf(educationArr, bindingView.etPatientEducation.getText().toString()));
        });
        // 民族
        bindingView.etPatientNation.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getPatientNation(), str)) {
                    checkPersonForm.setPatientNation(str);
                }
            }
        });
        bindingView.etPatientNation.setFilters(new InputFilter[]{new MyLengthFilter(20, "民族输入字数≤20")});
        // 籍贯
        bindingView.etPatientPlace.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                if (!StringUtils.equals(checkPersonForm.getPatientPlace(), str)) {
                    checkPersonForm.setPatientPlace(str);
                }
            }
        });
        bindingView.etPatientPlace.setFilters(new InputFilter[]{new MyLengthFilter(20, "籍贯输入字数≤20")});
        // 职业
        String [] jobArr = {"党的机关、国家机关、群众团体和社会组织、企事业单位负责人",
                "专业技术人员",
                "办事人员和有关人员",
                "社会生产服务和生活服务人员",
                "农、林、牧、渔业生产及辅助人员",
                "生产、运输设备操作人员及有关人员",
                "军人",
                "不便分类的其他从业人员"};
        ListDialog jobDialog = ListDialog.build(mContext);
        jobDialog.setData("请选择职业", jobArr, bindingView.etPatientJob.getText().toString());
        jobDialog.setOnSelectListener((index, value) -> {
            checkPersonForm.setPatientJob(value);
            bindingView.etPatientJob.setText(value);
        });
        bindingView.etPatientJob.setOnClickListener((v)->{
            jobDialog.show();
            jobDialog.changeSelect(ArrayUtils.indexOf(jobArr, bindingView.etPatientJob.getText().toString()));
        });

        // 年龄
        bindingView.etPatientAge.setFilters(new InputFilter[]{new InputFilterMinMax(0, 120, 0, "年龄输入≤3个数字；0~120区间")});
        // 尺
        bindingView.etPatientHeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 300, 0, "身高输入≤3个数字；50~300区间")});
        // 秤
        bindingView.etPatientWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 300, 0, "体重输入≤3个数字；0~300区间")});
    }

    // 点击查询按钮事件
    private void showSearchPatientInfoDialog(int searchType, String content) {
        // searchType picks the search key to match the three buttons: 0 for patient code, 1 for
        // name, 2 for phone number. The search is also given the current user code.
        SearchPatientInfoDialog dialog = SearchPatientInfoDialog.build(this, checkPersonForm.getUserCode(), searchType, content);
        dialog.setOnSelectPatientListener((vo)->{
            // A null selection changes nothing. Otherwise every field is filled from the chosen
            // record; setText on a watched field runs its watcher, which updates the form, so only
            // sex and the three pick-list fields are written to the form directly.
            if (vo == null) return;

            Integer age = vo.getPatientAge();
            Integer sex = vo.getPatientSex();
            // Height and weight are truncated to whole numbers, so 172.6 becomes 172.
            Integer height = vo.getPatientHeight().intValue();
            Integer weight = vo.getPatientWeight().intValue();

            // 门诊号
            bindingView.etPatientCode.setText(vo.getPatientCode());
            // 姓名
            bindingView.etPatientName.setText(vo.getPatientName());
            // 年龄
            if (age == null || age < 0) {
                // A missing or negative age clears the field, and the age watcher then stores -1.
                bindingView.etPatientAge.setText("");
            } else {
                bindingView.etPatientAge.setText(String.valueOf(age));
            }
            // 性别
            changeSex(sex);
            // Sex has no text watcher, so the form is set here; a null or unknown value leaves
            // both sex buttons unselected through changeSex.
            checkPersonForm.setPatientSex(sex);
            // 手机号码
            bindingView.etPhoneNumber.setText(vo.getPatientPhone());
            // 身高
            if(height == null || height == 0) {
                // Zero height means no value, so the field is cleared and its watcher stores
                // BigDecimal.ZERO; weight below follows the same rule.
                bindingView.etPatientHeight.setText("");
            } else {
                bindingView.etPatientHeight.setText(String.valueOf(height));
            }
            // 体重
            if(weight == null || weight == 0) {
                bindingView.etPatientWeight.setText("");
            } else {
                bindingView.etPatientWeight.setText(String.valueOf(weight));
            }
            // 既往病史
            bindingView.etPastHistory.setText(vo.getPastHistory());
            // 临床表现
            bindingView.etClinicalManifestations.setText(vo.getClinicalManifestations());

            // 收集人
            bindingView.etCollectMan.setText(vo.getCollectMan());
            // 身份证号
            bindingView.etIdCard.setText(vo.getIdCard());
            // 民族
            bindingView.etPatientNation.setText(vo.getPatientNation());
            // 籍贯
            bindingView.etPatientPlace.setText(vo.getPatientPlace());
            // 职业
            bindingView.etPatientJob.setText(vo.getPatientJob());
            // 婚姻状况
            bindingView.etPatientMarital.setText(vo.getPatientMarital());
            // 文化程度
            bindingView.etPatientEducation.setText(vo.getPatientEducation());

            // These three fields are chosen from dialogs and have no watchers, so setText alone
            // would not update the form.
            checkPersonForm.setPatientJob(vo.getPatientJob());
            checkPersonForm.setPatientMarital(vo.getPatientMarital());
            checkPersonForm.setPatientEducation(vo.getPatientEducation());
        });
        // The listener is attached before the dialog is shown, so a pick made in it is handled.
        dialog.show();
    }

    // 切换性别
    private void changeSex(Integer sex) {
        // Styles the two sex buttons: 1 highlights male, 2 highlights female, and null or any
        // other value shows both as unselected. It only changes the views; callers write the form
        // themselves.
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

    // 加载舌象
    private void loadTongueImages() {
        // Shared options for both images: crop to a square, then round the corners with a 10dp
        // radius converted to pixels; disk caching is off, so each load reads the source again.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CropSquareTransformation(), new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0)))
                .placeholder(R.drawable.base_image_preview_loading)
                .error(R.mipmap.ic_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // 图片加载
        Glide.with(this)
                .load(imagePath)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 设置预览图片查看
                        bindingView.imgSheMian.setOnClickListener(v -> {
                            previewTongueImage((ImageView) v);
                        });
                        // Returning false lets Glide go on to put the image into the view as
                        // usual; true would tell Glide the listener handled it.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(bindingView.imgSheMian);

        Glide.with(this)
                .load(backImagePath)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Same as the surface image: the preview opens only once the under-tongue
                        // image has loaded.
                        bindingView.imgSheXia.setOnClickListener(v -> previewTongueImage((ImageView) v));
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(bindingView.imgSheXia);
    }

    // 预览图片
    private void previewTongueImage(ImageView imageView){
        // The preview always lists both images in a fixed order, surface at 0 and under-tongue at
        // 1.
        List<Object> urls = new ArrayList<>();
        urls.add(imagePath);
        urls.add(backImagePath);
        // The tapped view picks the starting page: imgSheMian opens at 0, imgSheXia at 1, and any
        // other view gives -1.
        int currentIndex = imageView == bindingView.imgSheMian ? 0 : imageView == bindingView.imgSheXia ? 1 : -1;
        ImagePreviewUtils.show(imageView.getContext(), currentIndex, urls, new ImagePreviewUtils.SrcViewHandler(){
            @Override
            public ImageView getSrcView(int position) {
                // Maps a preview page back to its thumbnail view; positions other than 0 and 1
                // give null.
                return position == 0 ? bindingView.imgSheMian :
                        position == 1 ? bindingView.imgSheXia : null;
            }

            @Override
            public String getTitle(int position) {
                return position == 0 ? "舌面图" :
                        position == 1 ? "舌下图" : "";
            }
        });
    }

    // 判断是否在区间
    private boolean isInRange(Integer start, Integer end, Integer target){
        // Inclusive on both ends and works whichever bound comes first: isInRange(50, 300, 172)
        // and isInRange(300, 50, 172) are both true, while isInRange(0, 120, -1) is false. The
        // Integer arguments are unboxed, so none may be null.
        return end > start ? (target >= start && target <= end) : (target >= end && target <= start);
    }

    // 提交数据到后台
    private void submitData() {
        // 门诊号
        if (StringUtils.isBlank(checkPersonForm.getPatientCode())) {
            // Checks run in order and stop at the first failure with an alert; patient code and
            // name are required.
            DialogUtils.alert(mContext, "请输入门诊/病历号！", null);
            return;
        }
        // 姓名
        if (StringUtils.isBlank(checkPersonForm.getPatientName())) {
            DialogUtils.alert(mContext, "请输入姓名！", null);
            return;
        }
        // 年龄
        if (checkPersonForm.getPatientAge() == null || !isInRange(0, 120, checkPersonForm.getPatientAge())) {
            // Age is required: a null age fails, and so does the -1 stored for a blank field.
            DialogUtils.alert(mContext, "年龄应在0~120之间！", null);
            return;
        }
        // 身高
        if (checkPersonForm.getPatientHeight() != null) {
            // Height is optional: null or zero skips the check. The value is truncated first, so
            // 49.9 becomes 49 and is rejected, while 300.9 becomes 300 and passes.
            int height = checkPersonForm.getPatientHeight().intValue();
            if (height > 0 && !isInRange(50, 300, height)) {
                DialogUtils.alert(mContext, "身高应在50~300之间！", null);
                return;
            }
        }
        // 体重
        if (checkPersonForm.getPatientWeight() != null) {
            int weight = checkPersonForm.getPatientWeight().intValue();
            // With a lower bound of 0 and weight above 0, only weights over 300 are rejected.
            if (weight > 0 && !isInRange(0, 300, weight)) {
                DialogUtils.alert(mContext, "体重应在0~300之间！", null);
                return;
            }
        }
        // 将年龄转化为出生日期----年龄可能为0，所以未填写时为-1
        if (checkPersonForm.getPatientAge() == null || checkPersonForm.getPatientAge() < 0) {
            // The age is also sent as a birthday; an unknown age, stored as -1, sends an empty
            // string.
            checkPersonForm.setPersonBirthday("");
        } else {
            checkPersonForm.setPersonBirthday(DateUtils.getBirthdayByAge(checkPersonForm.getPatientAge()));
        }

        // 开始提交数据
        loadingDialog = DialogUtils.loading(mContext, "患者数据提交中，请稍等...");

        // The request runs on an IO thread and its result is handled on the main thread, because
        // the callbacks touch dialogs and start activities.
        Network.getCheckInfoApi()
                .addOrEditCheckPatient(checkPersonForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Integer>>() {
                    @Override
                    protected void bind(Disposable d) {
                        // Hands the subscription to the base activity through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    protected void success(ResData<Integer> data) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // 保存 newPersonId
                        Integer personId = data.getData();
                        // 跳转加载页面
                        CheckLoadingIntentData intentData = new CheckLoadingIntentData();
                        intentData.setPersonId(personId);
                        intentData.setPersonName(checkPersonForm.getPatientName());
                        intentData.setPersonSex(checkPersonForm.getPatientSex());
                        intentData.setPersonAge(checkPersonForm.getPatientAge());
                        intentData.setUserCode(checkPersonForm.getUserCode());
                        intentData.setUserName(checkPersonForm.getUserName());
                        intentData.setDepartment(checkPersonForm.getDepartment());
                        intentData.setCollectMan(checkPersonForm.getCollectMan());
                        CheckLoadingActivity.start(CheckInfoActivity.this, intentData);
                        // Finishing removes this screen, so returning from the loading screen does
                        // not come back to this form.
                        finish();
                    }

                    @Override
                    protected void error(BusinessException ex) {
                        Log.e(TAG, "submitData: ", ex);
                        // The form keeps its values after a failure, so the user can press save
                        // again.
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "医案数据保存失败", ex.getMsg(), null);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so upload events are no longer delivered to this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void uploadCheckTongueImage() {
        // The upload starts only when intent data exists and both image paths are non-blank; the
        // tongue body coordinates from the intent are passed along with them.
        if (intentData != null) {
            String localFacePath = intentData.getTongueImgPath();
            String localBackPath = intentData.getTongueBackImgPath();

            // 判断
            if (StringUtils.isAnyBlank(localFacePath, localBackPath)) {
                return;
            }

            UploadCheckInfoService.startService(this, new UploadCheckInfoService.IntentData(localFacePath, localBackPath, intentData.getTongueBodyCoord()));
        }
    }

    /**
     * Runs on the main thread because the handlers show dialogs. A failed upload, or an image
     * judged not recognizable, shows an alert whose button abandons the check; success and the
     * legal judgement are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUploadCheckInfoServiceResult(UploadCheckInfoEvent event) {
        if (event.getEvent() == UploadCheckInfoEventCode.upload_tongue_image_fail) {
            LogUtil.d(TAG, "舌像上传失败：" + event.getErrorMessage());
            giveUpCheckAlert("舌像上传失败，请重新进行检测！");
        } else if (event.getEvent() == UploadCheckInfoEventCode.upload_tongue_image_success) {
            LogUtil.d(TAG, "舌像上传成功，检测记录id：" + event.getData());
        } else if (event.getEvent() == UploadCheckInfoEventCode.JPush_upload_tongue_image_legal) {
            LogUtil.d(TAG, "极光推送：舌像上传预判为合法图片");
        } else if (event.getEvent() == UploadCheckInfoEventCode.JPush_upload_tongue_image_illegal) {
            LogUtil.d(TAG, "极光推送：舌像上传预判为不合法图片");
            giveUpCheckAlert("舌像无法识别，请重新进行检测！");
        }
    }

    // 处理登录信息过期
    private void handleLoginInfoExpired() {
        // Finishes every activity tracked by ActivityCollector before opening the login screen, so
        // no earlier screen stays underneath.
        DialogUtils.alert(this, "登录信息过期，请重新登录！", new DialogUtils.OnClickListener() {
            @Override
            public void onClick() {
                ActivityCollector.finishAll();
                LoginActivity.start(mContext);
            }
        });
    }

    // 提示弹窗
    private void giveUpCheckAlert(String content) {
        // Single-button alert: acknowledging it always abandons the check.
        DialogUtils.alert(this, content, new DialogUtils.OnClickListener() {
            @Override
            public void onClick() {
                giveUpCheck();
            }
        });
    }

    // 确认弹窗
    private void giveUpCheckConfirm(String content) {
        // Confirm dialog: giveUpCheck runs only from the confirm callback.
        DialogUtils.confirm(this, content, new DialogUtils.OnClickListener() {
            @Override
            public void onClick() {
                giveUpCheck();
            }
        });
    }

    // 放弃检测
    private void giveUpCheck() {
        // Opens the home screen and closes this one; entered form data is not saved.
        HomeActivity.start(this);
        finish();
    }

    /**
     * 跳转到当前 Activity
     * @param context context
     * @param chooseImgPath 选择的图片地址
     */
    public static void start(Context context, String chooseImgPath, String chooseBackImgPath) {
        // Wraps the two image paths in CheckInfoIntentData; this overload leaves the tongue body
        // coordinates unset.
        CheckInfoIntentData intentData = new CheckInfoIntentData();
        intentData.setTongueImgPath(chooseImgPath);
        intentData.setTongueBackImgPath(chooseBackImgPath);

        Intent intent = new Intent(context, CheckInfoActivity.class);
        intent.putExtra(CHECK_INFO_INTENT_DATA, intentData);
        context.startActivity(intent);
    }

    /**
     * 跳转到当前 Activity
     * @param context context
     * @param intentData intentData
     */
    public static void start(Context context, CheckInfoIntentData intentData) {
        // Passes a prepared CheckInfoIntentData as is, including any tongue body coordinates,
        // which uploadCheckTongueImage forwards to the upload service.
        Intent intent = new Intent(context, CheckInfoActivity.class);
        intent.putExtra(CHECK_INFO_INTENT_DATA, intentData);
        context.startActivity(intent);
    }

    /**
     * Hides the soft keyboard according to the touch event, then dispatches the event normally, so
     * touches still reach the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 隐藏键盘
        KeyboardUtil.hideKeyboardForTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
