/*
 * Shows a waiting screen while a check's data is uploaded and its result is awaited. onCreate
 * reads the person details from the intent, starts UploadCheckInfoService with them, registers for
 * EventBus events and arms a five-minute timeout. getUploadCheckInfoServiceResult then handles the
 * service and push events on the main thread: it logs progress, fills the record card once, opens
 * the inquiry or report screen, or shows an error dialog whose button returns to the home screen.
 * The hasRecord flag is shared between the event handler and the error path to choose the error
 * wording, and onDestroy undoes the timer, the service and the registration.
 */
package com.raltetix.pixpro.ui.checkloading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.check_info.DeviceCheckUserInfoForm;
import com.raltetix.pixpro.databinding.CheckLoadingMainActivityBinding;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.check.inquiry.InquiryActivity;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoEvent;
import com.raltetix.pixpro.ui.checkloading.service.UploadCheckInfoService;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.log.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途：检测信息上传处理中
 */
public class CheckLoadingActivity extends BaseHeadNavigationActivity<AndroidViewModel, CheckLoadingMainActivityBinding> {
    private static final String TAG = "CheckLoadingActivity";
    private static final String INTENT_DATA = "CheckLoadingIntentData";
    private Context mContext;

    // 是否获取到了检测记录
    private Boolean hasRecord = false;

    // Handler ——  检测等待超时
    private final Handler timeOutHandler = new Handler();
    /**
     * The 5L makes the product a long: 1000 * 60 * 5 = 300000 ms.
     */
    private static final Long TIME_OUT_MILLIS = 1000 * 60 * 5L; // 超时限制：5分钟

    /**
     * intent传递数据
     */
    private CheckLoadingIntentData intentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.check_loading_main_activity);
        // Kept so that dialogs, service calls and screen starts inside listeners can use the
        // activity as their Context.
        mContext = this;

        // 头部 —— 设置返回禁用
        setHeadNavigationBackBtnEnable(false);

        // 头部 —— 设置左侧【返回】按钮
        setHeadNavigationLeftBtnListener("返回", view -> {
            DialogUtils.confirm(mContext, "确定不再等待检测结果，返回重新检测吗？", new DialogUtils.OnClickListener() {
                @Override
                public void onClick() {
                    giveUpCheck();
                }
            });
        });

        // 初始化控件
        bindingView.textMsg.setText("检测数据提交中，请等待返回检测结果！\n若长时间未响应，请返回主界面。");

        // 获取intent传递的数据
        intentData = (CheckLoadingIntentData) getIntent().getSerializableExtra(INTENT_DATA);

        // 上传检测人信息
        uploadCheckUserInfo();

        // 注册eventbus
        EventBus.getDefault().register(this);

        // 开启延时任务 ——  检测等待超时
        timeOutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleTimeOut();
            }
        }, TIME_OUT_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // 关闭延时任务 ——  检测等待超时
        timeOutHandler.removeCallbacksAndMessages(null);

        // 停止 UploadCheckInfoService 服务
        UploadCheckInfoService.stopService(mContext);

        // 反注册eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 上传检测人信息
     */
    private void uploadCheckUserInfo() {
        // 还不能开始上传，intent传递过来的数据为空
        if (intentData == null) {
            return;
        }

        // 调用服务，上传检测人信息
        DeviceCheckUserInfoForm form = new DeviceCheckUserInfoForm();
        // Fields are copied one by one from the intent data; the person id, name, sex and age go
        // into the form's checkPerson fields.
        form.setUserCode(intentData.getUserCode());
        form.setUserName(intentData.getUserName());
        form.setDepartment(intentData.getDepartment());
        form.setCheckPersonId(intentData.getPersonId());
        form.setCheckPersonName(intentData.getPersonName());
        form.setCheckPersonSex(intentData.getPersonSex());
        form.setCheckPersonAge(intentData.getPersonAge());
        form.setCollectMan(intentData.getCollectMan());
        // The outcome does not come back from this call; it arrives later as an
        // UploadCheckInfoEvent through getUploadCheckInfoServiceResult.
        UploadCheckInfoService.startService(mContext, new UploadCheckInfoService.IntentData(form));
    }

    /**
     * 处理 UploadCheckInfoService 服务返回的检测结果
     *
     * @param event UploadCheckInfoEvent-服务返回的事件（EventBus）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUploadCheckInfoServiceResult(UploadCheckInfoEvent event) {
        // 处理事件核心逻辑
        switch (event.getEvent()) {
            case upload_tongue_image_success:
                // 舌象上传成功
                LogUtil.d(TAG, "舌像上传成功，检测记录id：" + event.getData());
                break;
            case upload_tongue_image_fail:
                // 舌象上传失败
                LogUtil.d(TAG, "舌像上传失败：" + event.getErrorMessage());

                // 弹出警告框
                giveUpCheckAlert("舌像上传失败，请重新进行检测！");
                break;
            case upload_check_user_info_success:
                // 检测人信息上传成功
                LogUtil.d(TAG, "检测人信息上传成功");
                break;
            case upload_check_user_info_time_out:
                // 无法获取到舌像上传返回的检测记录id，等待超时
                LogUtil.d(TAG, "检测人信息上传前，无法获取到舌像上传返回的检测记录id，等待超时！");

                // 弹出警告框
                giveUpCheckAlert("无法获取到舌像上传返回的检测记录，等待超时，请重新进行检测！");

                break;
            case upload_check_user_info_fail:
                // 检测人信息上传失败
                LogUtil.d(TAG, "检测人信息上传失败:" + event.getErrorMessage());

                // 弹出警告框
                giveUpCheckAlert("检测人信息上传失败，请重新进行检测！");
                break;
            case upload_check_user_info_fail_check_record_not_exist:
                // 检测人信息上传失败 -- 未获取到检测记录
                LogUtil.d(TAG, "检测人信息上传失败：未获取到检测记录");

                // 弹出警告框
                giveUpCheckAlert("未获取到检测记录，检测人信息上传失败，请重新进行检测！");
                break;
            case upload_check_user_info_fail_check_record_state_error:
                // 检测人信息上传失败 -- 检测记录状态不正确
                LogUtil.d(TAG, "检测人信息上传失败：检测记录状态不正确");

                // 弹出警告框
                giveUpCheckAlert("检测记录状态不正确，检测人信息上传失败，请重新进行检测！");
                break;
            case JPush_go_to_check_inquiry_activity:
                // 极光推送：跳转到问诊页面
                LogUtil.d(TAG, "极光推送：跳转到问诊页面");

                // 打开该检测记录的问诊页面
                String inquiryRecordId = event.getData().toString();
                // The event data is converted to text and parsed as an int, so data that is not
                // numeric throws NumberFormatException here.
                InquiryActivity.start(mContext, Integer.parseInt(inquiryRecordId), false);
                // finish removes this screen, so going back from the inquiry page does not return
                // here; onDestroy then cancels the timeout and stops the service.
                finish();
                break;
            case JPush_go_to_check_report_activity:
                // 极光推送：跳转到检测报告页
                LogUtil.d(TAG, "极光推送：跳转到检测报告页");

                // 打开该检测记录的检测报告
                String checkRecordId = event.getData().toString();
                // The same parsing and finish order as the inquiry branch applies, this time with
                // the report screen.
                CheckReportActivity.start(mContext, Integer.parseInt(checkRecordId), false);
                finish();
                break;
            case JPush_is_checking:
                // 极光推送：检测中
                LogUtil.d(TAG, "极光推送：检测中");

                // 初始化UI，只初始化一次
                if (!hasRecord) {
                    bindingView.textMsg.setText("本次检测数据已提交，请等待返回检测结果！\n若长时间未响应，请返回主界面。");

                    CheckRecord checkRecord = (CheckRecord) event.getData();
                    bindingView.tvRecordCode.setText("采集编号：" + checkRecord.getRecordCode());
                    bindingView.tvName.setText(checkRecord.getCheckPersonName());
                    // Sex code 1 shows 男 and 2 shows 女; any other value leaves the field as the
                    // layout has it.
                    if (checkRecord.getCheckPersonSex() == 1) {
                        bindingView.tvSex.setText("男");
                    } else if (checkRecord.getCheckPersonSex() == 2) {
                        bindingView.tvSex.setText("女");
                    }
                    // An age that is null or not above zero leaves the field unset; for example,
                    // 35 shows as "35 岁".
                    if (checkRecord.getCheckPersonAge() != null && checkRecord.getCheckPersonAge() > 0) {
                        bindingView.tvAge.setText(String.format("%s 岁", checkRecord.getCheckPersonAge()));
                    }
                    bindingView.tvPhone.setText("手机号：" + checkRecord.getCheckPersonPhone());
                    bindingView.tvTime.setText(DateUtils.dateToStrShortLong(checkRecord.getCheckTime()));
                    bindingView.cvRecord.setVisibility(View.VISIBLE);

                    hasRecord = true;
                }
                break;
            case JPush_upload_tongue_image_illegal:
                // 极光推送：舌像上传预判为不合法图片
                LogUtil.d(TAG, "极光推送：舌像上传预判为不合法图片");

                // 弹出警告框
                giveUpCheckAlert("舌像无法识别，请重新进行检测！");
                break;
            case JPush_upload_tongue_image_legal:
                // 极光推送：舌像上传预判为合法图片
                LogUtil.d(TAG, "极光推送：舌像上传预判为合法图片");
                break;
            case JPush_get_check_record_error:
                // 极光推送：获取检测记录失败
                LogUtil.d(TAG, "极光推送：获取检测记录失败");
                Log.e(TAG, "getUploadCheckInfoServiceResult: " + event.getData());
                // Handled the same way as the five-minute timeout.
                handleGetCheckRecordError();
                break;
            case JPush_check_error:
                // 极光推送：检测失败
                LogUtil.d(TAG, "极光推送：检测失败");

                // 弹出警告框
                giveUpCheckAlert("舌像检测失败，请重新进行检测！");
                break;
            default:
                break;
        }
    }

    /**
     * 处理等待超时
     */
    private void handleTimeOut() {
        Log.e(TAG, "handleTimeOut: 等待超时");

        // 关闭 UploadCheckInfoService 服务
        UploadCheckInfoService.stopService(mContext);

        // 与获取检测记录失败做相同处理
        handleGetCheckRecordError();
    }

    /**
     * 处理获取检测记录错误操作
     */
    private void handleGetCheckRecordError() {
        // 界面表示
        if (hasRecord) {
            bindingView.textMsg.setText("本次检测数据已提交，请返回主界面。\n或检查设备网络连接是否正常！");
            giveUpCheckAlert("本次检测数据已提交，请返回主界面。\n或检查设备网络连接是否正常！");
        } else {
            bindingView.textMsg.setText("请返回主界面，或检查设备网络连接是否正常！");
            giveUpCheckAlert("请返回主界面，或检查设备网络连接是否正常！");
        }
    }

    /**
     * 弹出警告框
     *
     * @param message 警告内容
     */
    private void giveUpCheckAlert(String message) {
        // Every error dialog ends in giveUpCheck, so an error always leads back to the home screen
        // once it is confirmed.
        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "警告", message, new DialogUtils.OnClickListener() {
            @Override
            public void onClick() {
                giveUpCheck();
            }
        });
    }

    /**
     * 放弃检测
     */
    final void giveUpCheck() {
        // The home screen is started before finish so that the user lands there; finish also
        // triggers onDestroy's cleanup.
        HomeActivity.start(mContext);
        finish();
    }

    /**
     * Without intent data no upload is started; the screen only waits for events and for the
     * timeout.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CheckLoadingActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, CheckLoadingIntentData intentData) {
        Intent intent = new Intent(context, CheckLoadingActivity.class);
        // The data is stored as a Serializable extra under INTENT_DATA, the same key that onCreate
        // reads it back with.
        intent.putExtra(INTENT_DATA, intentData);
        context.startActivity(intent);
    }
}
