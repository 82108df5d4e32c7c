/*
 * Runs a paged inquiry questionnaire for one record id. It loads the record and the question
 * groups over RxJava, copies the groups into QuestionGroup objects and shows one group per page
 * with previous, next and submit buttons, all driven by the shared currentQuestionIndex. Each
 * group's tips can show an image with optional audio, or a video. One MediaPlayer field and the
 * Jzvd player are stopped before new media starts and follow the activity's pause, resume, stop
 * and destroy calls. Submitting joins all answers into two pipe-separated strings; the loading
 * dialog it opens closes on a send error or when an EventBus push message arrives, which then
 * opens the report or restarts this screen.
 */
package com.raltetix.pixpro.ui.check.inquiry.backup;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionGroupVO;
import com.raltetix.pixpro.data.model.inquiry.Question;
import com.raltetix.pixpro.data.model.inquiry.QuestionGroup;
import com.raltetix.pixpro.data.model.inquiry.Tips;
import com.raltetix.pixpro.data.model.jpush.PushMessage;
import com.raltetix.pixpro.databinding.InquiryActivityBackupBinding;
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
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryActivityBack extends BaseHeadNavigationActivity<AndroidViewModel, InquiryActivityBackupBinding> {

    private static final String TAG = "InquiryDemoActivity";
    /**
     * Index into questionGroupList of the page on screen. It starts at 0, and initButton hides the
     * previous and next buttons at the ends so the click handlers keep it between 0 and size-1.
     */
    private int currentQuestionIndex = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Submit dialog shared by dealSubmitData and getJPushResult; initLoading below covers only the
     * first question request.
     */
    private LoadingDialog loading;
    private LoadingDialog initLoading;
    private Context mContext;
    /**
     * Stays null until requestQuestionData gets a non-empty list; the click handlers read it, and
     * they can only be reached once the hidden layout has been made visible.
     */
    List<QuestionGroup> questionGroupList;
    private int recordId;
    /**
     * Filled only when findRecord succeeds, and stays null if it fails.
     */
    private CheckRecord checkRecord;
    private String audioUrl =
        "http://up_mp4.t57.cn/2018/1/03m/13/396131227447.m4a";
    private String videoUrl =
            "http://media.example/resource/demo/video_inquiry_demo1.MP4";

    /**
     * getJPushResult also calls this with the screen's own record id when an inquiry push arrives.
     */
    public static void start(Context context, int recordId) {
        Intent starter = new Intent(context, InquiryActivityBack.class);
        starter.putExtra("recordId", recordId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_activity_backup);
        //加载中，隐藏或整体
        bindingView.layout.setVisibility(View.GONE);
        mContext = this;
        // Falls back to 44 when the intent carries no recordId extra.
        recordId = getIntent().getIntExtra("recordId", 44);
        initLoading = DialogUtils.loading(this, "加载中");
        // The two requests run independently and their callbacks can arrive in either order; the
        // questionnaire is built only from the question request.
        initCheckRecord();
        requestQuestionData();
        // Paired with the unregister in onDestroy, so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        bindingView.questionTips.setOnClickListener(v ->{
            // Replays the current page's tips on demand, for example after the audio has finished.
            changeTips(questionGroupList.get(currentQuestionIndex).getTips());
        });
       bindingView.previous.setOnClickListener(v ->{
            // The previous button is visible only when the index is above 0, so this stays in
            // range.
            currentQuestionIndex--;
            initQuestionView();
       });
       bindingView.next.setOnClickListener(v ->{
            // The page advances only when every checked question on it has a non-blank answer.
            if(verifyAnswer()){
                currentQuestionIndex++;
                initQuestionView();
            }
       });
       bindingView.submit.setOnClickListener(v ->{
            if(verifyAnswer()){
                dealSubmitData();
            }
       });
    }

    /**
     * 加载view
     */
    private void initView(){
        // Called once, from initQuestionData. The head back button is disabled, so the right-hand
        // button is the way out: it finishes every collected activity and then opens the home
        // screen.
        setTitle("问诊");
        setHeadNavigationBackBtnEnable(false);
        setHeadNavigationRightBtnListener("关闭", view ->{
            ActivityCollector.finishAll();
            HomeActivity.start(this);
        });
        initQuestionView();
    }
    // Called on the main thread when a PushMessage is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJPushResult(PushMessage pushMessage) {
        //1：报告推送通知，0：问诊推送通知
        if (loading != null) {
            // The submit success callback leaves this dialog open, so the push message is what
            // ends the wait after submitting.
            loading.dismiss();
        }
        int messageType = pushMessage.getMessageType();
        switch (messageType) {
            case 1:
                // The id after the first underscore is taken as the report id, so a business id of
                // "r_12" opens report 12. Other message types only dismiss the dialog.
                String[] split = pushMessage.getBusinessId().split("_");
                CheckReportActivity.start(this, Integer.valueOf(split[1]),false);
                break;
            case 0:
                start(this, this.recordId);
                break;
        }
    }
    /**
     * 加载基本信息
     */
    private void initCheckRecord(){
        Network.getCheckApi().findRecord(this.recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<CheckRecord>>(){
                    @Override
                    protected void success(ResData<CheckRecord> response) {
                        checkRecord = response.getData();
                    }
                    @Override
                    protected void error(BusinessException businessException) {
                        Log.e(TAG, "initCheckRecord: ", businessException);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error,"医案记录加载错误", businessException.getMsg(), null);
                    }
                });
    }
    /**
     * 请求根据诊疗id查询设备问卷
     */
    private void requestQuestionData(){
        Network.getInquiryApi().getQuestions(this.recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<DeviceCheckQuestionGroupVO>>>(){
                    @Override
                    protected void success(ResData<List<DeviceCheckQuestionGroupVO>> response) {
                        // Dismissed on both success branches and in error, so the first-load
                        // dialog never stays up.
                        initLoading.dismiss();
                        List<DeviceCheckQuestionGroupVO> list = response.getData();
                        // On an empty list the view is never built and questionGroupList is not
                        // assigned, so the layout stays hidden.
                        if(list.size()>0){
                            //加载完成隐藏或整体
                            bindingView.layout.setVisibility(View.VISIBLE);
                            // The list order becomes the page order.
                            initQuestionData(list);
                        }else{
                            ToastUtil.showToast("没有问诊问题");
                        }
                    }
                    @Override
                    protected void error(BusinessException businessException) {
                        Log.e(TAG, "requestQuestionData: ", businessException);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error,"问诊数据加载错误", businessException.getMsg(), null);
                        initLoading.dismiss();
                    }
                });
    }

    /**
     * Each VO is copied into a new QuestionGroup and added in input order. initView then shows the
     * page at the current index, which is 0 on first load.
     */
    private void initQuestionData(List<DeviceCheckQuestionGroupVO> deviceCheckQuestionGroupVOList){
        this.questionGroupList = new ArrayList<QuestionGroup>();
        QuestionGroup questionGroup;
        for(DeviceCheckQuestionGroupVO devCheckQuestionGroupVO:deviceCheckQuestionGroupVOList){
            questionGroup = new QuestionGroup();
            questionGroup.copyProperties(devCheckQuestionGroupVO);
            questionGroupList.add(questionGroup);
        }
        initView();
    }

    /**
     * Only checked questions must have an answer. The first blank one raises an alert and stops
     * the check; unchecked questions may stay empty because dealSubmitData sends their default
     * option instead.
     */
    private boolean verifyAnswer(){
        QuestionGroup questionGroup = questionGroupList.get(currentQuestionIndex);
        List<Question> questionList = questionGroup.getQuestionList();
        for (Question question : questionList) {
           if(question.isChecked()){
               if(StringUtils.isBlank(question.getAnswer())){
                   DialogUtils.alert(mContext,"请回答问题！",null);
                   return false;
               }
           }
        }
        return true;
    }

    /**
     * 提交回答
     */
    private void dealSubmitData(){
        // LinkedHashMap keeps question order. A repeated id or index overwrites the earlier value
        // but keeps its first position.
        Map<Integer, String> answerMapById = new LinkedHashMap<>();
        Map<Integer, String> answerMapByIndex = new LinkedHashMap<>();
        String defaultOption;
        for (QuestionGroup questionGroup : questionGroupList) {
            List<Question> questionList = questionGroup.getQuestionList();
            for (Question question : questionList) {
                // Each question sends its typed answer when checked and its default option
                // otherwise.
                defaultOption = question.getDefaultOption();
                if(question.isChecked()){
                    defaultOption = question.getAnswer();
                }
                answerMapById.put(question.getId(),defaultOption);
                answerMapByIndex.put(question.getQuestionIndex(), defaultOption);
            }
        }
        List<String> idAnswerList =new ArrayList<String>();
        List<String> indexAnswerList =new ArrayList<String>();
        Set<Integer> idAnswerSet = answerMapById.keySet();
        for (Integer id : idAnswerSet) {
            // Question ids 7 and 9 answered "A" and "B" give "7-A|9-B"; the index string is built
            // the same way.
            idAnswerList.add(id + "-" + answerMapById.get(id));
        }

        Set<Integer> indexAnswerSet = answerMapByIndex.keySet();
        for (Integer id : indexAnswerSet) {
            indexAnswerList.add(id + "-" + answerMapByIndex.get(id));
        }
        String answerById = StringUtils.join(idAnswerList, "|");
        String answerByIndex = StringUtils.join(indexAnswerList, "|");
        this.loading = DialogUtils.loading(this, "提交中");
        Network.getInquiryApi().answerQuestion(answerById, answerByIndex, this.recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<Object>(){
                    @Override
                    protected void success(Object response) {
                    }
                    @Override
                    protected void error(BusinessException businessException) {
                        Log.e(TAG, "dealSubmitData: ", businessException);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error,"问诊数据提交失败", businessException.getMsg(), null);
                        loading.dismiss();
                    }
                });
    }

    private void initButton(){
        // On the first page the previous button is hidden. On the last page submit replaces next,
        // so a single-group questionnaire shows only submit.
        if(currentQuestionIndex > 0){
            bindingView.previous.setVisibility(View.VISIBLE);
        }else{
            bindingView.previous.setVisibility(View.GONE);
        }
        if(currentQuestionIndex < questionGroupList.size()-1){
            bindingView.next.setVisibility(View.VISIBLE);
            bindingView.submit.setVisibility(View.GONE);
        }else{
            bindingView.next.setVisibility(View.GONE);
            bindingView.submit.setVisibility(View.VISIBLE);
        }
    }

    private void changeTips(Tips tips){
        // Null tips leave the current tip views and playing media untouched.
        if(tips == null){
            return;
        }
        // Any earlier audio or video is stopped before the new tip is shown.
        stopAudioAndVideo();
        // Type 0 hides the tip area, type 1 shows an image with optional audio, and type 3 shows a
        // video. Any other nonzero type shows the tip area but changes neither the image nor the
        // video view.
        if(tips.getCombinationType() == 0){
            bindingView.tipsLayout.setVisibility(View.GONE);
        }else{
            bindingView.tipsLayout.setVisibility(View.VISIBLE);
        }
        if(tips.getCombinationType() == 1){
            bindingView.imageView.setVisibility(View.VISIBLE);
            bindingView.video.setVisibility(View.GONE);
            if(StringUtils.isNoneBlank(tips.getAudio())){
                playAudio(tips.getAudio());
            }
            ImageUtils.loadImage(bindingView.imageView,tips.getImage());
        }
        if(tips.getCombinationType() == 3){
            bindingView.imageView.setVisibility(View.GONE);
            bindingView.video.setVisibility(View.VISIBLE);
            bindingView.video.setVideoData(tips.getVideo(), true);
        }
    }

    private void initQuestionView(){
        QuestionGroup questionGroup = questionGroupList.get(currentQuestionIndex);
        // A combination type above 0 shows the tips button, layout and title for this page.
        if(questionGroup.getTips().getCombinationType() > 0){
            bindingView.questionTips.setVisibility(View.VISIBLE);
            bindingView.tipsLayout.setVisibility(View.VISIBLE);
            bindingView.tipsTitle.setVisibility(View.VISIBLE);
        }else{
            bindingView.questionTips.setVisibility(View.GONE);
            bindingView.tipsLayout.setVisibility(View.GONE);
            bindingView.tipsTitle.setVisibility(View.GONE);
        }
        // Page 2 of 5 reads "2/5、" followed by the group's content.
        bindingView.question.setText((currentQuestionIndex+1)+"/"+questionGroupList.size()
                            +"、"+ questionGroup.getContent());
        bindingView.inquiryAnswer.setAnswerDataList(questionGroup.getQuestionList());
        // Lets the answer view open tips attached to its answers through the same stop-then-show
        // path.
        bindingView.inquiryAnswer.setOnClickTipsListener(this::changeTips);
        changeTips(questionGroup.getTips());
        initButton();
    }

    /////////////////////////////////////////////////////////////////////audio播放方法
    public void playAudio(String url) {
        try {
            stopAudioAndVideo();
            mediaPlayer = new MediaPlayer();
            String proxyUrl = BaseApplication.getProxyUrl(this, url);
            mediaPlayer.setDataSource(proxyUrl);
            // prepare() loads the source synchronously on the calling thread. Any failure in this
            // block is only logged, so no audio plays.
            mediaPlayer.prepare();
            // A finished player is released at once, so neither a later tip nor onResume finds it.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                mediaPlayer = null;
            });
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "playAudio: ", e);
        }
    }

    public void stopAudioAndVideo() {
        // Only a playing player is released. onPause has already paused the player before onStop
        // calls this, so a paused player survives here and onResume restarts it; onDestroy
        // releases it in the end.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        //释放视频内所有，停止播放，停止播放声音。
        JzvdStd.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // When the video player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //app转到后台，声音暂停，回到前台，声音恢复
        JzvdStd.goOnPlayOnPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
        // This restarts any kept player, whether it was paused by onPause or survived onStop.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAudioAndVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            // This releases a player left paused or unfinished, which stopAudioAndVideo would not
            // have released.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
