/*
 * Drawer that shows one health-state entry of a check report: its name, a description, the
 * main-performance text with an optional video, the causes and the predispositions. setData stores
 * every input and must run before initView, which reads them all to fill the views. The
 * description comes either from the check result or, for type 2, from an asynchronous symptom
 * request whose callback fills or hides the same text view. Any playing video is released both
 * when the drawer is dismissed and when it is destroyed.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.constant.StringConstant;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.CheckConstitutionSymptom;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.TreatPlan;
import com.raltetix.pixpro.data.model.check.TreatPlanCard;
import com.raltetix.pixpro.data.model.check.TreatPlanCardPhoto;
import com.raltetix.pixpro.ui.check.inquiry.view.JzvdStdFullscreen;
import com.raltetix.pixpro.utils.VideoCacheUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.popup.BaseDrawerView;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckReportHealthStateDrawerPopupView extends BaseDrawerView {

    private static final String TAG = "CheckReportHealthStateDrawerPopupView";

    private TextView constitutionName;

    private TextView constitutionDescribe;

    private JzvdStdFullscreen videoPlayer;

    private List<CharacterCurve> constitutionCurves;

    private List<CharacterCurve> curves;

    private CheckResult checkResult;

    private String inquiryMainPerformance;

    private TreatPlan treatPlan;

    private String constitution;

    private String describe;

    private int constitutionType;

    private Context mContext;

    private BaseDrawerView healthStateDrawerView;

    public CheckReportHealthStateDrawerPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void initView() {
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        constitutionName = findViewById(R.id.constitution_name);
        constitutionName.setText(constitution);
        constitutionDescribe = findViewById(R.id.constitution_describe);
        // Type 1 uses the description already held in the check result, and type 2 fetches it from
        // the network. Any other type leaves the description view as the layout defines it.
        if (constitutionType == 1) {
            describe = checkResult.getConstitutionDescribe();
            if (StringUtils.isNotBlank(describe)) {
                constitutionDescribe.setText(describe);
            } else {
                constitutionDescribe.setVisibility(View.GONE);
            }
        } else if (constitutionType == 2){
            // 具体症状的描述从接口加载
            getSymptomDescribe(checkResult.getConstitutionNames(), constitution);
        }

        TextView mainPerformance = findViewById(R.id.main_performance);
        String content = "";
        // 拿到视频
        String videoUrl = "";
        // Each main-performance card becomes one indented paragraph, with a newline between
        // paragraphs but none after the last, so cards A and B give indent+A, newline, indent+B.
        // The inner break stops only at the first video photo of the current card. A later card
        // with a video overwrites videoUrl, so the last card that holds a video decides which clip
        // plays.
        List<TreatPlanCard> main_performance = treatPlan.getMain_performance();
        for (int i = 0; i < main_performance.size(); i++) {
            TreatPlanCard treatPlanCard = main_performance.get(i);
            content += StringConstant.FIRST_LINE_INDENT + treatPlanCard.getMessage();
            if (i < main_performance.size() - 1) {
                content += "\n";
            }
            List<TreatPlanCardPhoto> treatPlanCardPhotos = treatPlanCard.getItems();
            if (CollectionUtils.isNotEmpty(treatPlanCardPhotos)) {
                for (TreatPlanCardPhoto photo : treatPlanCardPhotos) {
                    if (VideoCacheUtils.isVideoUrl(photo.getPhoto())) {
                        videoUrl = photo.getPhoto();
                        break;
                    }
                }
            }
        }
        // When the inquiry text is present, it is appended after a newline as the final paragraph.
        if (StringUtils.isNotBlank(inquiryMainPerformance)) {
            content += "\n";
            content += StringConstant.FIRST_LINE_INDENT + inquiryMainPerformance;
        }
        mainPerformance.setText(content);

        videoPlayer = findViewById(R.id.video);
        // These are static fields of the player library, so they apply to every player, not only
        // this one. Playback progress is not saved, and the orientation used outside full screen
        // is set to user landscape.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        if (StringUtils.isNotBlank(videoUrl)) {
            videoPlayer.setVisibility(View.VISIBLE);
            // The same proxied address feeds the player and Glide, which loads the poster image
            // from that video address.
            String proxyUrl = BaseApplication.getProxyUrl(getContext(), videoUrl);
            videoPlayer.setUp(proxyUrl, "", Jzvd.SCREEN_NORMAL);
            Glide.with(this)
                    .load(proxyUrl)
                    .into(videoPlayer.posterImageView);
            videoPlayer.setData(healthStateDrawerView);
        } else {
            videoPlayer.setVisibility(View.GONE);
        }

        content = "";
        // Causes and predispositions use the same joining as the main performance: indented
        // paragraphs separated by newlines. Both lists are read with size() on every pass, so they
        // must not be null.
        for (int i = 0; i < treatPlan.getOccur_reason().size(); i++) {
            TreatPlanCard treatPlanCard = treatPlan.getOccur_reason().get(i);
            content += StringConstant.FIRST_LINE_INDENT + treatPlanCard.getMessage();
            if (i < treatPlan.getOccur_reason().size() - 1) {
                content += "\n";
            }
        }
        TextView occurReason = findViewById(R.id.occur_reason);
        occurReason.setText(content);

        content = "";
        for (int i = 0; i < treatPlan.getPredisposition().size(); i++) {
            TreatPlanCard treatPlanCard = treatPlan.getPredisposition().get(i);
            content += StringConstant.FIRST_LINE_INDENT + treatPlanCard.getMessage();
            if (i < treatPlan.getPredisposition().size() - 1) {
                content += "\n";
            }
        }
        TextView predisposition = findViewById(R.id.predisposition);
        predisposition.setText(content);
    }

    /**
     * Requests the description for the given constitution names and symptom on an IO thread. The
     * result is handled on the main thread because the callback changes views.
     */
    private void getSymptomDescribe(String names, String symptom) {
        Network.getCharacterApi()
                .getSymptom(names, symptom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<CheckConstitutionSymptom>>() {
                    @Override
                    protected void success(ResData<CheckConstitutionSymptom> resData) {
                        // A missing payload or a blank description hides the description view
                        // instead of leaving an empty line.
                        CheckConstitutionSymptom symptom = resData.getData();
                        if (symptom != null) {
                            describe = symptom.getSymptomDesc();
                        }
                        if (StringUtils.isNotBlank(describe)) {
                            constitutionDescribe.setText(describe);
                        } else {
                            constitutionDescribe.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "getSymptomDescribe: ", e);
                        // Failures are logged, and the exception's message is shown to the user in
                        // an error dialog.
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "图表数据加载错误", e.getMsg(), null);
                    }
                });
    }

    /**
     * Only stores the arguments; nothing is drawn until initView runs. treatPlan is read
     * unconditionally there, and checkResult is read whenever the type is 1 or 2, so both must be
     * set before the view is built.
     */
    public void setData(List<CharacterCurve> constitutionCurves, List<CharacterCurve> curves, CheckResult checkResult, String inquiryMainPerformance, TreatPlan treatPlan, String constitution, int constitutionType, BaseDrawerView healthStateDrawerView) {
        this.constitutionCurves = constitutionCurves;
        this.curves = curves;
        this.checkResult = checkResult;
        this.inquiryMainPerformance = inquiryMainPerformance;
        this.treatPlan = treatPlan;
        this.constitution = constitution;
        this.constitutionType = constitutionType;
        this.healthStateDrawerView = healthStateDrawerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player when the drawer is torn down; onDismiss makes the same
        // call.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        JzvdStd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_report_health_state_drawer_popup_view;
    }

}
