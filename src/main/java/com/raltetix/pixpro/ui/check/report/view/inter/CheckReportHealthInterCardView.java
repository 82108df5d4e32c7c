/*
 * Builds the treatment card of a check report: a text block from the plan's main-performance cards
 * plus an optional inquiry text, one video, and a second text block from the occur-reason cards.
 * setData stores the plan and strings and calls initView, which does all the work in one pass.
 * treatPlan and both of its card lists are read without null checks, so they must be present
 * before setData is called.
 */
package com.raltetix.pixpro.ui.check.report.view.inter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.constant.StringConstant;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.TreatPlan;
import com.raltetix.pixpro.data.model.check.TreatPlanCard;
import com.raltetix.pixpro.data.model.check.TreatPlanCardPhoto;
import com.raltetix.pixpro.utils.VideoCacheUtils;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 检测报告 - 方案部分 - 调理选项卡view
 */
public class CheckReportHealthInterCardView extends LinearLayout {

    private static final String TAG = "CheckReportHealthInterCardView";

    private TextView constitutionName;
    private JzvdStd videoPlayer;
    private TreatPlan treatPlan;
    private String constitution;
    private String inquiryMainPerformance;

    public CheckReportHealthInterCardView(Context context) {
        this(context, null);
    }

    public CheckReportHealthInterCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportHealthInterCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.check_report_health_inter_card_view, this, true);
    }

    public void setData(CheckResult checkResult
            , String inquiryMainPerformance
            , TreatPlan treatPlan
            , String constitution
            , int constitutionType) {
        this.inquiryMainPerformance = inquiryMainPerformance;
        this.treatPlan = treatPlan;
        this.constitution = constitution;
        // Everything is rebuilt on each call, so a new plan fully replaces the previous one.
        initView();
    }

    private void initView() {
        TextView mainPerformanceTextView = findViewById(R.id.main_performance);
        StringBuilder mainPerformance = new StringBuilder();
        List<TreatPlanCard> mainPerformanceList = treatPlan.getMain_performance();
        // Stays empty when no card has a video item, and the player is then hidden.
        String videoUrl = "";
        // Each card's message becomes one indented line, with a newline only between cards.
        // Example: cards A and B give indent+A, newline, indent+B, with no trailing newline.
        for (int i = 0; i < mainPerformanceList.size(); i++) {
            TreatPlanCard treatPlanCard = mainPerformanceList.get(i);
            mainPerformance.append(StringConstant.FIRST_LINE_INDENT);
            mainPerformance.append(treatPlanCard.getMessage());
            if (i < (mainPerformanceList.size() - 1)) {
                mainPerformance.append("\n");
            }
            List<TreatPlanCardPhoto> treatPlanCardPhotoList = treatPlanCard.getItems();
            if (CollectionUtils.isNotEmpty(treatPlanCardPhotoList)) {
                // 取该卡片的第一个视频地址
                for (TreatPlanCardPhoto photo : treatPlanCardPhotoList) {
                    if (VideoCacheUtils.isVideoUrl(photo.getPhoto())) {
                        videoUrl = photo.getPhoto();
                        // break leaves only the inner loop, so a later card with a video
                        // overwrites this value; the result is the first video of the last card
                        // that has one.
                        break;
                    }
                }
            }
        }
        // Added as one more indented line after a newline; when there are no cards the text then
        // begins with that newline.
        if (StringUtils.isNotBlank(inquiryMainPerformance)) {
            mainPerformance.append("\n");
            mainPerformance.append(StringConstant.FIRST_LINE_INDENT);
            mainPerformance.append(inquiryMainPerformance);
        }
        mainPerformanceTextView.setText(mainPerformance.toString());


        videoPlayer = findViewById(R.id.video);
        // These static Jzvd settings are applied even when the player ends up hidden.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        if (StringUtils.isNotBlank(videoUrl)) {
            videoPlayer.setVisibility(View.VISIBLE);
            // The proxied URL replaces the original for both playback and the Glide poster.
            videoUrl = BaseApplication.getProxyUrl(getContext(), videoUrl);
            videoPlayer.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL);
            Glide.with(this).load(videoUrl).into(videoPlayer.posterImageView);
        } else {
            videoPlayer.setVisibility(View.GONE);
        }

        StringBuilder occurReason = new StringBuilder();
        // Joined the same way as the main-performance text, but these cards are not searched for
        // videos.
        for (int i = 0; i < treatPlan.getOccur_reason().size(); i++) {
            TreatPlanCard treatPlanCard = treatPlan.getOccur_reason().get(i);
            occurReason.append(StringConstant.FIRST_LINE_INDENT);
            occurReason.append(treatPlanCard.getMessage());
            if (i < (treatPlan.getOccur_reason().size() - 1)) {
                occurReason.append("\n");
            }
        }
        TextView occurReasonTextView = findViewById(R.id.occur_reason);
        occurReasonTextView.setText(occurReason.toString());
    }

}
