/*
 * Lists one intervention card per treatment plan in a vertical layout. setData stores the check
 * result, main-performance text, plans, constitution and its type, then initView rebuilds the
 * cards. Each card receives the shared inputs together with its own plan.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.TreatPlan;
import com.raltetix.pixpro.ui.check.report.view.inter.CheckReportHealthInterCardView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckReportHealthInterView extends LinearLayout {

    /**
     * This field is only checked for blankness, as a gate in initView. The cards receive the
     * constitution names from the check result instead.
     */
    private String constitution;
    private int constitutionType;
    private String inquiryMainPerformance;
    private CheckResult checkResult;
    private List<TreatPlan> treatPlanList;

    private LinearLayout layout;

    public CheckReportHealthInterView(Context context) {
        this(context, null);
    }

    public CheckReportHealthInterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportHealthInterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_health_inter_view, this, true);

        layout = findViewById(R.id.layout);
    }

    public void setData(CheckResult checkResult, String inquiryMainPerformance, List<TreatPlan> treatPlanList,
                        String constitution, int constitutionType) {
        this.checkResult = checkResult;
        this.inquiryMainPerformance = inquiryMainPerformance;
        this.treatPlanList = treatPlanList;
        this.constitution = constitution;
        this.constitutionType = constitutionType;
        initView();
    }

    /**
     * A blank constitution or an empty plan list adds no cards and leaves the layout as it was.
     * Otherwise the cards are drawn anew, so a later setData replaces them.
     */
    private void initView() {
        if (StringUtils.isBlank(constitution) || CollectionUtils.isEmpty(treatPlanList)) {
            return;
        }
        layout.removeAllViews();
        for (TreatPlan treatPlan : treatPlanList) {
            CheckReportHealthInterCardView cardView = new CheckReportHealthInterCardView(getContext());
            // The constitution names are read from checkResult, which is dereferenced for every
            // card once the gate passes.
            cardView.setData(checkResult, inquiryMainPerformance, treatPlan,
                    checkResult.getConstitutionNames(), constitutionType);
            layout.addView(cardView);
        }
    }
}
