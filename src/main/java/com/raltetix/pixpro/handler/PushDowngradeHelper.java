/*
 * Polls the server for a check record's state and turns it into PushMessage events on EventBus, so
 * subscribers receive the same notices as from a push. pollingForMessage schedules getCheckState
 * on the handler after delayMills. The reply either schedules another poll or goes to postMessage,
 * which maps the record to a message type and calls release for each finished state. release
 * zeroes checkRecordId, and that zero makes any later pollingForMessage return before it uses the
 * now null handler.
 */
package com.raltetix.pixpro.handler;

import android.os.Handler;
import android.util.Log;

import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.jpush.PushMessage;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送降级处理（定时轮询检测记录状态）
 */
public class PushDowngradeHelper {

    private static final String TAG = "PushDowngradeHelper";

    /**
     * 检测记录ID
     */
    private int checkRecordId;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * helper must be built on a thread with a Looper, such as the main thread.
     */
    private Handler handler = new Handler();

    /**
     * 延迟毫秒数（用于定时轮询）
     */
    private long delayMills;

    public PushDowngradeHelper(int checkRecordId, long delayMills) {
        this.checkRecordId = checkRecordId;
        this.delayMills = delayMills;
    }

    public void pollingForMessage() {
        // A zero or negative id means there is no record or the helper was released, so nothing is
        // scheduled.
        if (checkRecordId <= 0) {
            return;
        }
        handler.postDelayed(() -> getCheckState(), delayMills);
    }

    private void getCheckState() {
        Network.getCheckApi()
                .findRecord(checkRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<CheckRecord>>() {
                    @Override
                    protected void success(ResData<CheckRecord> data) {
                        super.success(data);
                        Log.d(TAG, "success: ");
                        // A non-zero code is treated as not ready yet and schedules another poll;
                        // a request error instead ends polling with an error event.
                        if (data.getCode() != 0) {
                            pollingForMessage();
                        } else {
                            PushDowngradeHelper.this.postMessage(data.getData());
                        }
                    }

                    @Override
                    protected void error(BusinessException e) {
                        super.error(e);
                        Log.e(TAG, "error: 获取检测记录失败", e);
                        postErrorMessage(e.getMessage());
                    }
                });
    }

    private void postErrorMessage(String msg) {
        // 错误通知
        PushMessage pushMessage = new PushMessage(-1);
        pushMessage.setData(msg);
        Log.d(TAG, "postMessage: " + pushMessage);
        EventBus.getDefault().post(pushMessage);
        release();
    }

    private void postMessage(CheckRecord checkRecord) {
        // 判断是否需要重新拍摄
        if (checkRecord.getPreJudgeTongue() == 2) {
            // 重新拍摄通知
            PushMessage pushMessage = new PushMessage(32, checkRecord.getId().toString());
            Log.d(TAG, "postMessage: " + pushMessage);
            EventBus.getDefault().post(pushMessage);
            release();
            return;
        }
        // Any state other than 0 to 4 posts nothing and schedules no further poll, so polling
        // stops without an event.
        switch (checkRecord.getCheckState()) {
            case 0: {
                // 进行中状态
                pollingForMessage();
                PushMessage pushMessage = new PushMessage(3);
                pushMessage.setData(checkRecord);
                EventBus.getDefault().post(pushMessage);
                break;
            }

            case 1: {
                // 已完成
                // 结果通知
                PushMessage pushMessage = new PushMessage(1, checkRecord.getId() + "_" + checkRecord.getResultId());
                Log.d(TAG, "postMessage: " + pushMessage);
                EventBus.getDefault().post(pushMessage);
                release();
                break;
            }

            // State 2 has no break and falls through to case 4, so both send type 2 with the
            // record id.
            case 2: {
                // 已停止
            }

            case 4: {
                // 已放弃
                // 取消检测通知
                PushMessage pushMessage = new PushMessage(2, checkRecord.getId() + "");
                Log.d(TAG, "postMessage: " + pushMessage);
                EventBus.getDefault().post(pushMessage);
                release();
                break;
            }

            case 3: {
                // 已失败
                // 检测失败通知
                PushMessage pushMessage = new PushMessage(0, checkRecord.getId() + "");
                Log.d(TAG, "postMessage: " + pushMessage);
                EventBus.getDefault().post(pushMessage);
                release();
                break;
            }
        }

    }

    public void release() {
        checkRecordId = 0;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
