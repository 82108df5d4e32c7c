/*
 * Runs a one-question-at-a-time questionnaire for one record and submits the answers. onCreate
 * reads the record id and back flag, then fires the record lookup and the question request without
 * waiting for either. The question groups are flattened into questionList, and
 * currentQuestionIndex selects the question on screen; the previous, next and auto-advance paths
 * all move it before redrawing. Submit joins every answer into two pipe-separated strings and
 * posts them. After that, PushDowngradeHelper polls, and a PushMessage arriving over EventBus
 * either opens the report or restarts this screen.
 */
package com.raltetix.pixpro.ui.check.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionGroupVO;
import com.raltetix.pixpro.data.model.inquiry.Question;
import com.raltetix.pixpro.data.model.inquiry.QuestionGroup;
import com.raltetix.pixpro.data.model.inquiry.Tips;
import com.raltetix.pixpro.data.model.jpush.PushMessage;
import com.raltetix.pixpro.databinding.InquiryActivityBinding;
import com.raltetix.pixpro.handler.PushDowngradeHelper;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.ToastUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.image.ImageUtils;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryActivity extends BaseHeadNavigationActivity<AndroidViewModel, InquiryActivityBinding> {
    private final static String TAG = "InquiryDemoActivity";

    /**
     * Stays 0 when the launching intent has no "recordId" extra.
     */
    private int recordId;
    private CheckRecord checkRecord;
    private Context mContext;
    private LoadingDialog initLoading, loading;

    private PushDowngradeHelper pushDowngradeHelper;

    /**
     * 问诊题目列表
     */
    List<Question> questionList;
    /**
     * 当前题目序号
     */
    private int currentQuestionIndex = 0;

    /**
     * Decides whether the right header button only closes this screen or clears every activity and
     * returns home.
     */
    private boolean showBack;

    public static void start(Context context, int recordId, boolean showBack) {
        Intent intent = new Intent(context, InquiryActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("showBack", showBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_activity);
        mContext = this;

        Intent intent = getIntent();
        recordId = intent.getIntExtra("recordId", 0);
        // Created before either request starts and dismissed only by the question request's
        // callbacks, whichever of success or error runs.
        initLoading = DialogUtils.loading(this, "加载中");
        showBack = intent.getBooleanExtra("showBack", false);
        initView();
        initCheckRecord();
        requestQuestionData();
        // Needed for getJPushResult to receive results; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setTitle("问诊回答");
        setHeadNavigationBackBtnEnable(false);
        if (showBack) {
            setHeadNavigationRightBtnListener("返回", view -> {
                finishAfterTransition();
            });
        } else {
            setHeadNavigationRightBtnListener("关闭", v -> {
                ActivityCollector.finishAll();
                HomeActivity.start(this);
            });
        }
        bindingView.layout.setVisibility(View.GONE);
        // Nothing checks the lower bound here, because initButton hides this button on the first
        // question; going back skips verifyAnswer.
        bindingView.previousLayout.setOnClickListener(v -> {
            currentQuestionIndex--;
            initQuestionView(false);
        });
        bindingView.nextLayout.setOnClickListener(v -> {
            if (verifyAnswer()) {
                currentQuestionIndex++;
                initQuestionView(true);
            }
        });
        bindingView.submit.setOnClickListener(v -> {
            if (verifyAnswer()) {
                dealSubmitData();
            }
        });
    }

    /**
     * loading is only assigned in dealSubmitData, so a message before any submit has no dialog to
     * close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJPushResult(PushMessage message) {
        if (loading != null) {
            loading.dismiss();
        }
        switch (message.getMessageType()) {
            case 1: // 问诊结果返回
                // The business id is split on "_" and its second piece is taken as the report id,
                // so "x_42" opens report 42; an id with no underscore throws
                // ArrayIndexOutOfBoundsException and a non-numeric piece throws
                // NumberFormatException.
                int examRecordId = Integer.parseInt(message.getBusinessId().split("_")[1]);
                CheckReportActivity.start(this, examRecordId, false);
                break;
            case 0:
                // Reopens this screen for the same record with showBack false, so the new instance
                // offers the close-to-home button, then finishes this one; any other message type
                // only closes the dialog.
                start(this, recordId, false);
                finish();
                break;
        }
    }

    /**
     * 查询当前病案记录
     */
    private void initCheckRecord() {
        Network.getCheckApi().findRecord(recordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<ResData<CheckRecord>>() {
            @Override
            protected void success(ResData<CheckRecord> resData) {
                checkRecord = resData.getData();
            }

            @Override
            protected void error(BusinessException e) {
                Log.e(TAG, "initCheckRecord: ", e);
                DialogUtils.alert(mContext, DialogUtils.alert_type_error, "医案记录加载错误", e.getMsg(), null);
            }
        });
    }

    /**
     * 发起网络请求
     * 获取问题list，初始化问题view
     */
    private void requestQuestionData() {
        Network.getInquiryApi().getQuestions(recordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<ResData<List<DeviceCheckQuestionGroupVO>>>() {
            @Override
            protected void success(ResData<List<DeviceCheckQuestionGroupVO>> resData) {
                initLoading.dismiss();
                List<DeviceCheckQuestionGroupVO> list = resData.getData();
                // On an empty list the question layout stays hidden and only a toast appears; both
                // paths close initLoading.
                if (list.size() > 0) {
                    bindingView.layout.setVisibility(View.VISIBLE);
                    initQuestionData(list);
                } else {
                    ToastUtil.showToast("没有问诊问题");
                }
            }

            @Override
            protected void error(BusinessException e) {
                Log.e(TAG, "requestQuestionData: ", e);
                DialogUtils.alert(mContext, DialogUtils.alert_type_error, "问诊数据加载错误", e.getMsg(), null);
                initLoading.dismiss();
            }
        });
    }

    /**
     * 初始化题目
     */
    private void initQuestionData(List<DeviceCheckQuestionGroupVO> groups) {
        // Questions are appended group by group in server order, so the flat list order decides
        // what previous and next step through.
        questionList = new ArrayList<>();
        for (DeviceCheckQuestionGroupVO vo : groups) {
            QuestionGroup group = new QuestionGroup();
            group.copyProperties(vo);
            questionList.addAll(group.getQuestionList());
        }
        initQuestionView(true);
    }

    /**
     * 初始化问题试图
     */
    private void initQuestionView(boolean isForward) {
        Question question = questionList.get(currentQuestionIndex);
        // The numerator is the question's own index, not its list position, over the total count,
        // e.g. "3/10、" followed by the content.
        bindingView.question.setText(question.getQuestionIndex() + "/" + questionList.size() + "、" + question.getContent());
        bindingView.inquiryAnswer.setChildAnswer(question);
        // Picking an answer advances after 200 ms without calling verifyAnswer, unless the
        // question has changed meanwhile. On the last question it stays put so the user presses
        // submit. The listener is replaced on every redraw.
        bindingView.inquiryAnswer.setOnClickItemListener(() -> {
            int index = currentQuestionIndex;
            // The index captured at tap time cancels the jump if the user has moved to another
            // question during the 200 ms.
            new Handler().postDelayed(() -> {
                if (index == currentQuestionIndex && currentQuestionIndex < questionList.size() - 1) {
                    currentQuestionIndex++;
                    initQuestionView(true);
                }
            }, 200);
        });

        changeTips(question.getTips(), isForward);

        // Must follow the index change so the button set matches the question now shown.
        initButton();
    }

    /**
     * 验证当前题目是否已回答
     */
    private boolean verifyAnswer() {
        Question question = questionList.get(currentQuestionIndex);
        // Only a question flagged as checked with a blank answer blocks navigation; unflagged
        // questions always pass and later submit their default option.
        if (question.isChecked() && StringUtils.isBlank(question.getAnswer())) {
            DialogUtils.alert(mContext, "请回答问题！", null);
            return false;
        }
        return true;
    }

    private void dealSubmitData() {
        stopVideo();
        // Insertion order follows questionList. A repeated id or index keeps its first position
        // but takes the later answer.
        Map<Integer, String> questionMap = new LinkedHashMap<>();
        Map<Integer, String> questionIndexMap = new LinkedHashMap<>();
        for (Question item : questionList) {
            String answer = item.getDefaultOption();
            if (item.isChecked()) {
                answer = item.getAnswer();
            }
            questionMap.put(item.getId(), answer);
            questionIndexMap.put(item.getQuestionIndex(), answer);
        }
        List<String> qids = new ArrayList<>();
        List<String> qIndexes = new ArrayList<>();
        for (Integer key : questionMap.keySet()) {
            // For example, id 7 answered "A" and id 9 answered "B" join into "7-A|9-B"; the index
            // string is built the same way from question indexes.
            qids.add(key + "-" + questionMap.get(key));
        }
        for (Integer key : questionIndexMap.keySet()) {
            qIndexes.add(key + "-" + questionIndexMap.get(key));
        }
        String answerQuestionIds = StringUtils.join(qids, "|");
        String questionIndexes = StringUtils.join(qIndexes, "|");

        // Stays open past a successful post until a PushMessage arrives; only the error path
        // closes it here.
        loading = DialogUtils.loading(this, "提交中");

        Network.getInquiryApi().answerQuestion(answerQuestionIds, questionIndexes, recordId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<Object>() {
            @Override
            protected void success(Object o) {
                // Started only after the server accepts the answers, so onDestroy finds a helper
                // to release only after a successful submit.
                pushDowngradeHelper = new PushDowngradeHelper(recordId, 3000);
                pushDowngradeHelper.pollingForMessage();
            }

            @Override
            protected void error(BusinessException e) {
                Log.e(TAG, "dealSubmitData: ", e);
                DialogUtils.alert(mContext, DialogUtils.alert_type_error, "问诊数据提交失败", e.getMsg(), null);
                loading.dismiss();
            }
        });

    }

    private void initButton() {
        // With a single question, previous is hidden and submit replaces next straight away.
        if (currentQuestionIndex > 0) {
            bindingView.previousLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.previousLayout.setVisibility(View.GONE);
        }
        if (currentQuestionIndex < questionList.size() - 1) {
            bindingView.nextLayout.setVisibility(View.VISIBLE);
            bindingView.submit.setVisibility(View.GONE);
        } else {
            bindingView.nextLayout.setVisibility(View.GONE);
            bindingView.submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更改回答指引
     */
    private void changeTips(Tips tips, boolean isForward) {
        // A question with no tips leaves the previous image or video visibility unchanged and does
        // not stop a playing video.
        if (tips == null) {
            return;
        }
        stopVideo();
        // Type 1 shows only the image, type 3 shows only the video, and every other value hides
        // both.
        if (tips.getCombinationType() == 1) {
            bindingView.image.setVisibility(View.VISIBLE);
            bindingView.video.setVisibility(View.GONE);
            ImageUtils.loadImage(bindingView.image, tips.getImage());
        } else if (tips.getCombinationType() == 3) {
            bindingView.image.setVisibility(View.GONE);
            bindingView.video.setVisibility(View.VISIBLE);
            bindingView.video.setVideoData(tips.getVideo(), isForward);
        } else {
            bindingView.image.setVisibility(View.GONE);
            bindingView.video.setVisibility(View.GONE);
        }
    }

    public void stopVideo() {
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes playback together with the activity.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All players are released on stop, so leaving the screen ends playback instead of only
        // pausing it.
        stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopVideo();
        // Null unless a submit succeeded, because the helper is created only in the submit success
        // callback.
        if (pushDowngradeHelper != null) {
            pushDowngradeHelper.release();
        }
    }
}
