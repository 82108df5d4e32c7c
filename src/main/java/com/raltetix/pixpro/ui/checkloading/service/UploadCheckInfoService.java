/*
 * Runs the check-upload flow as a started Android service and reports each step through EventBus.
 * A type 0 IntentData hands the tongue images to UploadCheckImgService; its result event stores
 * checkRecordId and starts PushDowngradeHelper. A type 1 IntentData polls on the main thread until
 * checkRecordId is positive, then submits the user info form with that id. Push messages are
 * filtered by checkRecordId and turned into UploadCheckInfoEvent posts. Because checkRecordId
 * lives on the instance, the type 1 step only proceeds after a type 0 upload has succeeded in the
 * same running service.
 */
package com.raltetix.pixpro.ui.checkloading.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.check_info.DeviceCheckUserInfoForm;
import com.raltetix.pixpro.data.model.jpush.PushMessage;
import com.raltetix.pixpro.handler.PushDowngradeHelper;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传检测信息服务
 * 负责整个流程，上传舌像图片，轮询检测结果，上传用户检测信息，轮询检测报告
 */
public class UploadCheckInfoService extends Service {

    /**
     * Serializable payload passed as the intent extra; each constructor fixes type, so type 0
     * carries the image paths and coordinates and type 1 carries the form, and onStartCommand
     * ignores any other type value.
     */
    public static class IntentData implements Serializable {

        private int type;  //0:上传舌图片  1：上传检测用户信息

        public IntentData(String tongueImgPath, String tongueBackImgPath, String tongueBodyCoord) {
            this.type = 0;
            this.tongueImgPath = tongueImgPath;
            this.tongueBackImgPath = tongueBackImgPath;
            this.tongueBodyCoord = tongueBodyCoord;
        }

        public IntentData(DeviceCheckUserInfoForm checkUserInfoForm) {
            this.type = 1;
            this.checkUserInfoForm = checkUserInfoForm;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        private String tongueImgPath;
        private String tongueBackImgPath;
        private String tongueBodyCoord;

        public String getTongueImgPath() {
            return tongueImgPath;
        }

        public void setTongueImgPath(String tongueImgPath) {
            this.tongueImgPath = tongueImgPath;
        }

        public String getTongueBackImgPath() {
            return tongueBackImgPath;
        }

        public void setTongueBackImgPath(String tongueBackImgPath) {
            this.tongueBackImgPath = tongueBackImgPath;
        }

        public String getTongueBodyCoord() {
            return tongueBodyCoord;
        }

        public IntentData setTongueBodyCoord(String tongueBodyCoord) {
            this.tongueBodyCoord = tongueBodyCoord;
            return this;
        }

        //检测用户信息上传
        private DeviceCheckUserInfoForm checkUserInfoForm;

        public DeviceCheckUserInfoForm getCheckUserInfoForm() {
            return checkUserInfoForm;
        }

        public void setCheckUserInfoForm(DeviceCheckUserInfoForm checkUserInfoForm) {
            this.checkUserInfoForm = checkUserInfoForm;
        }
    }

    /**
     * Created on each successful image upload and released in onDestroy.
     */
    private PushDowngradeHelper pushDowngradeHelper;

    /**
     * Polling budget: the runnable reschedules while the count is 0 through 600, so with a 1000 ms
     * delay the timeout fires on the 602nd run, about 601 seconds after the first.
     */
    private int pollingCurrentCount = 0;
    private int pollingMaxCount = 600;
    private int pollingDelayMillis = 1000;
    private Handler pollingHandler;
    private Runnable pollingRunnable;

    private static final String TAG = "UploadCheckInfoService";
    /**
     * Zero until the image upload result arrives; it gates type 1 polling and every
     * record-specific push branch.
     */
    private int checkRecordId;
    /**
     * Created lazily in addDisposable; its requests are cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    private static final String INTENT_DATA_KEY = "UploadCheckInfoServiceIntentData";

    public UploadCheckInfoService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what delivers UploadCheckImgService.ResultEvent and PushMessage to this
        // instance; without it neither subscriber runs.
        EventBus.getDefault().register(UploadCheckInfoService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request goes through here, so a running instance keeps checkRecordId between
        // a type 0 start and a later type 1 start.
        IntentData data = (IntentData) intent.getSerializableExtra(INTENT_DATA_KEY);
        if (data != null) {
            if (data.getType() == 0) {
                uploadCheckTongueImages(data);
            } else if (data.getType() == 1) {
                uploadCheckUserInfo(data);
            }
        }

        // Not recreated if the system kills it, so polling state and checkRecordId are lost in
        // that case.
        return START_NOT_STICKY;
    }

    private void uploadCheckTongueImages(IntentData data) {
        // The upload result comes back asynchronously through getUploadCheckImgServiceResult.
        UploadCheckImgService.startService(UploadCheckInfoService.this,
                data.getTongueImgPath(),
                data.getTongueBackImgPath(),
                data.getTongueBodyCoord());
    }


    /**
     * Stops the image service before looking at the outcome, so it is stopped on failure too; on
     * success the id is announced first, then the helper is built with the id and 3000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUploadCheckImgServiceResult(UploadCheckImgService.ResultEvent event) {
        UploadCheckImgService.stopService(UploadCheckInfoService.this);
        if (event.isSuccess()) {
            checkRecordId = event.getCheckTaskId();
            LogUtil.d(TAG, "上传舌像服务返回的检测记录id：" + checkRecordId);

            sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_tongue_image_success, checkRecordId));

            pushDowngradeHelper = new PushDowngradeHelper(checkRecordId, 3000);
            pushDowngradeHelper.pollingForMessage();
        } else {
            sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_tongue_image_fail));
        }
    }


    private void uploadCheckUserInfo(IntentData intentData) {
        // Each call resets the counter and builds a fresh handler and runnable; new Handler()
        // binds to the main looper here, so the runnable reads checkRecordId on the same thread
        // that the MAIN-mode subscriber writes it.
        pollingCurrentCount = 0;
        pollingHandler = new Handler();
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("uploadCheckUserInfo", "pollingCurrentCount:" + pollingCurrentCount);

                // 获取结果成功，或者达到了轮询的上限
                if (checkRecordId > 0) {
                    LogUtil.d("uploadCheckUserInfo", "checkRecordId:" + checkRecordId);
                    // Drops any queued copy of the runnable so the form is submitted only once per
                    // poll.
                    pollingHandler.removeCallbacks(pollingRunnable);
                    addCheckUserInfo(intentData.getCheckUserInfoForm());
                } else if (pollingCurrentCount > pollingMaxCount) {
                    LogUtil.d("uploadCheckUserInfo", "超时:" + pollingMaxCount);
                    if (checkRecordId == 0) {
                        sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_check_user_info_time_out));
                    }
                } else {
                    pollingCurrentCount++;
                    pollingHandler.postDelayed(this, pollingDelayMillis);
                }
            }
        };
        pollingHandler.post(pollingRunnable);
    }


    /**
     * 提交检测信息
     *
     * @param form 检测用户信息
     */
    private void addCheckUserInfo(DeviceCheckUserInfoForm form) {
        // The form is mutated in place to carry the record id before it is sent.
        form.setCheckRecordId(checkRecordId);
        // The request runs on an IO thread, and the callbacks below run on the main thread.
        Network.getCheckInfoApi()
                .addCheckUserInfo(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Integer>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<Integer> data) {
                        LogUtil.d("UploadCheckImgService", "上传检测任务成功");
                        sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_check_user_info_success, checkRecordId));
                    }

                    @Override
                    protected void error(BusinessException e) {
                        // Two server codes get their own event codes and any other error is
                        // reported as a generic failure; all three pass the code and message on.
                        if (e.getCode() == 2400022) {
                            sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_check_user_info_fail_check_record_not_exist, e.getCode(), e.getMsg()));
                        } else if (e.getCode() == 2400105) {
                            sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_check_user_info_fail_check_record_state_error, e.getCode(), e.getMsg()));
                        } else {
                            sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.upload_check_user_info_fail, e.getCode(), e.getMsg()));
                        }
                    }
                });
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is only started and stopped.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJPushResult(PushMessage pushMessage) {
        // Types 0, 2, 31 and 32 act only when businessId parses to the current checkRecordId, type
        // 1 compares only the part before the underscore, and types 3 and -1 are forwarded for any
        // record.
        int messageType = pushMessage.getMessageType();
        switch (messageType) {
            case 0:
                if (checkRecordId == Integer.parseInt(pushMessage.getBusinessId())) {
                    LogUtil.d(TAG, "跳转到问诊页面");
                    sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_go_to_check_inquiry_activity, checkRecordId));
                }
                break;
            case 2:
                if (checkRecordId == Integer.parseInt(pushMessage.getBusinessId())) {
                    LogUtil.d(TAG, "检测失败");
                    sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_check_error));
                }
                break;
            // businessId is "recordId_resultId"; only a message for the current record fetches it.
            case 1:
                if (checkRecordId != Integer.parseInt(pushMessage.getBusinessId().split("_")[0])) {
                    break;
                }
                // The report event uses the resultId from the fetched record rather than the
                // suffix of the push businessId.
                Network.getCheckApi()
                        .findRecord(checkRecordId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseCallback<ResData<CheckRecord>>() {

                            @Override
                            protected void bind(Disposable disposable) {
                                addDisposable(disposable);
                            }

                            @Override
                            protected void success(ResData<CheckRecord> data) {
                                CheckRecord record = data.getData();
                                sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_go_to_check_report_activity, record.getResultId()));
                            }

                            @Override
                            protected void error(BusinessException e) {
                                e.printStackTrace();
                                LogUtil.d(TAG, "获取检测记录失败," + e.getMsg());
                                // A failed record lookup is reported the same way as a type 2
                                // check failure.
                                sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_check_error));
                            }
                        });
                break;
            case 31:
                if (checkRecordId == Integer.parseInt(pushMessage.getBusinessId())) {
                    LogUtil.d(TAG, "上传的舌像预判为合法图片");
                    sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_upload_tongue_image_legal));
                }
                break;
            case 32:
                if (checkRecordId == Integer.parseInt(pushMessage.getBusinessId())) {
                    LogUtil.d(TAG, "上传的舌像预判为不合法图片");
                    sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_upload_tongue_image_illegal));
                }
                break;
            case 3:
                // The push data is forwarded unchanged, with no record filter.
                sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_is_checking, pushMessage.getData()));
                break;
            case -1:
                sendResultEvent(new UploadCheckInfoEvent(UploadCheckInfoEventCode.JPush_get_check_record_error, pushMessage.getData()));
                break;
        }
    }

    /**
     * 发送结果
     */
    private void sendResultEvent(UploadCheckInfoEvent event) {
        // Every result of this service leaves through the default EventBus, so a listener must be
        // registered there to see it.
        EventBus.getDefault().post(event);
    }

    /**
     * 添加对象到容器内，便于销毁时取消
     *
     * @param disposable 对象
     */
    protected void addDisposable(Disposable disposable) {
        // Lazy creation means services that never make a request never allocate the container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes the pending requests so their callbacks stop firing after
            // destruction, while leaving the container usable.
            mCompositeDisposable.clear();
        }
        // Also stops an image upload that may still be running.
        UploadCheckImgService.stopService(UploadCheckInfoService.this);

        // Removes the pending poll so the runnable cannot run after destruction.
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }

        // Unregistering stops further upload results and push messages from reaching the destroyed
        // instance.
        EventBus.getDefault().unregister(UploadCheckInfoService.this);

        if (pushDowngradeHelper != null) {
            pushDowngradeHelper.release();
        }

        super.onDestroy();
    }

    /**
     * Wraps the payload under the private key that onStartCommand reads back.
     */
    public static void startService(Context context, IntentData data) {
        Intent intent = new Intent(context, UploadCheckInfoService.class);
        intent.putExtra(INTENT_DATA_KEY, data);
        context.startService(intent);
    }

    /**
     * Stopping triggers onDestroy, which cancels requests, polling and the push helper.
     */
    public static void stopService(Context context) {
        Intent intent = new Intent(context, UploadCheckInfoService.class);
        context.stopService(intent);
    }

}
