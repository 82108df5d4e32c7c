/*
 * Builds one section of a treatment plan, chosen by an index from 1 to 5, as a vertical stack of
 * item views. setData stores the index and plan and calls initView, which clears the content
 * layout and then fills it. Index 2 takes the plan's health-card list and builds
 * CheckReportTreatPlanItemView2 entries. The other four take card lists and build
 * CheckReportTreatPlanItemView entries. Any other index leaves the section empty.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.TreatPlan;
import com.raltetix.pixpro.data.model.check.TreatPlanCard;
import com.raltetix.pixpro.data.model.check.TreatPlanHealthCard;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportTreatPlanItemView;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportTreatPlanItemView2;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckReportHealthAdviceCardView extends LinearLayout {

    private static final String TAG = "CheckReportHealthAdviceCardView";

    private LinearLayout contentLayout;

    private int index;
    private CheckResult checkResult;
    private TreatPlan treatPlan;

    public CheckReportHealthAdviceCardView(Context context) {
        this(context, null);
    }

    public CheckReportHealthAdviceCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportHealthAdviceCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_health_advice_card_view, this, true);

    }

    /**
     * The content layout is looked up and cleared on every call, so a later setData replaces the
     * items rather than appending to them.
     */
    public void initView() {
        contentLayout = findViewById(R.id.content_layout);
        contentLayout.removeAllViews();

        // The index picks both which plan list is read and which builder is used. Only index 1
        // goes on to the style check inside initData.
        switch (index) {
            case 1 :
                initData("药物保健", treatPlan.getDrug_health_care(), index);
                break;
            case 2 :
                initData2("穴位保健", treatPlan.getMassage_health_care());
                break;
            case 3 :
                initData("饮食调养", treatPlan.getDiet_rehabilitation(), index);
                break;
            case 4 :
                initData("运动保健", treatPlan.getSports_health_care(), index);
                break;
            case 5 :
                initData("情志起居", treatPlan.getRecuperates(), index);
                break;
            default :
                break;
        }
    }

    private void initData2(String category, List<TreatPlanHealthCard> treatPlanCardList) {
        for (TreatPlanHealthCard card : treatPlanCardList) {
            CheckReportTreatPlanItemView2 view2 = new CheckReportTreatPlanItemView2(getContext());
            view2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view2.setData(card);
            contentLayout.addView(view2);
        }
    }

    /**
     * One style decision is made for the whole list. When isFirstImage is true, every card in the
     * list is drawn with style 2; otherwise every card gets style 1.
     */
    private void initData(String category, List<TreatPlanCard> treatPlanCardList, int index) {
        boolean isFirstImage = false;
        if (index == 1) {
            //药物保健中第一个带图片的item，其第一张图片有描述时使用样式2
            isFirstImage = judgeFirstImage(treatPlanCardList);
        }

        for (TreatPlanCard card : treatPlanCardList) {
            CheckReportTreatPlanItemView view = new CheckReportTreatPlanItemView(getContext());
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            view.setData(card, isFirstImage ? 2 : 1);
            contentLayout.addView(view);
        }
    }

    /**
     * Finds the first card whose photo list is non-empty and decides on that card alone: true if
     * its first photo has a non-blank description, false otherwise. Later cards are never
     * examined. For example, with cards [no photos, photos whose first description is blank,
     * photos with a description], the scan stops at the second card and returns false. An empty or
     * null list also gives false.
     */
    private boolean judgeFirstImage(List<TreatPlanCard> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (TreatPlanCard treatPlanCard : list) {
                if (CollectionUtils.isNotEmpty(treatPlanCard.getItems())) {
                    String desc = treatPlanCard.getItems().get(0).getDesc();
                    if (StringUtils.isNotBlank(desc)) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The index and plan are set only here, and initView reads them, so this is the call that must
     * fill the section.
     */
    public void setData(int index, CheckResult checkResult, TreatPlan treatPlan) {
        this.index = index;
        this.checkResult = checkResult;
        this.treatPlan = treatPlan;
        initView();
    }
}
