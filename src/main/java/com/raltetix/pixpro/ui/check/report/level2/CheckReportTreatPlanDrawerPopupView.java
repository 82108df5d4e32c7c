/*
 * Drawer that lists one section of a treatment plan, chosen by index, as a column of item views
 * under a title. setData stores the index and the plan and must run before initView, which picks
 * the section and fills the content layout. Indexes 1 and 3 to 5 use the card item view, and drug
 * care (index 1) can switch it to a second tag style. Index 2 uses a separate item view for
 * acupoint cards. Any other index sets no title and adds no items.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.TreatPlan;
import com.raltetix.pixpro.data.model.check.TreatPlanCard;
import com.raltetix.pixpro.data.model.check.TreatPlanCardPhoto;
import com.raltetix.pixpro.data.model.check.TreatPlanHealthCard;
import com.raltetix.pixpro.utils.popup.BaseDrawerView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckReportTreatPlanDrawerPopupView extends BaseDrawerView {

    private TextView name;

    private LinearLayout contentLayout;

    private int index;

    private TreatPlan treatPlan;

    private CheckResult checkResult;

    public CheckReportTreatPlanDrawerPopupView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        name = findViewById(R.id.name);
        contentLayout = findViewById(R.id.content_layout);
        switch (index) {

            case 1: {
                initData("药物保健", treatPlan.getDrug_health_care(), index);
                break;
            }
            case 2: {
                initData2("穴位保健", treatPlan.getMassage_health_care());
                break;
            }
            case 3: {
                initData("饮食调养", treatPlan.getDiet_rehabilitation(), index);
                break;
            }
            case 4: {
                initData("运动保健", treatPlan.getSports_health_care(), index);
                break;
            }
            case 5: {
                initData("情志起居", treatPlan.getRecuperates(), index);
                break;
            }
        }
    }

    /**
     * Acupoint cards use their own item view and take no tag. Each row spans the full width and
     * wraps its height, and the list must not be null.
     */
    private void initData2(String title, List<TreatPlanHealthCard> acupoint_regimen) {
        name.setText(title);
        for (TreatPlanHealthCard card : acupoint_regimen) {
            CheckReportTreatPlanItemView2 itemView = new CheckReportTreatPlanItemView2(getContext());
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            itemView.setData(card);
            contentLayout.addView(itemView);
        }
    }

    /**
     * Every item gets the same tag. Only drug care (index 1) can switch to tag 2, and it does so
     * when judgeFirstImage finds a described first photo.
     */
    private void initData(String title, List<TreatPlanCard> list, int index) {
        name.setText(title);
        // Example: drug-care cards whose first photo-bearing card starts with a described photo
        // all render with tag 2, while the same cards under diet (index 3) stay at tag 1.
        int tag = 1;
        if (index == 1) {
            if (judgeFirstImage(list)) {
                tag = 2;
            }
        }
        for (TreatPlanCard treatPlanCard : list) {
            CheckReportTreatPlanItemView itemView = new CheckReportTreatPlanItemView(getContext());
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            itemView.setData(treatPlanCard, tag);
            contentLayout.addView(itemView);
        }
    }

    /**
     * Only stores the arguments; the plan is read in initView, so it must be set before the view
     * is built.
     */
    public void setData(int index, CheckResult checkResult, TreatPlan treatPlan) {
        this.index = index;
        this.checkResult = checkResult;
        this.treatPlan = treatPlan;
    }

    // 只看第一个带图片的卡片，其首张图片是否有描述
    private boolean judgeFirstImage(List<TreatPlanCard> list) {
        // The return inside the loop ends the search at the first card that has photos. If that
        // card's first photo has a blank description, the result is false even when a later card's
        // first photo has one. Cards without photos are skipped, and an empty or null list gives
        // false.
        if (CollectionUtils.isNotEmpty(list)) {
            for (TreatPlanCard card : list) {
                List<TreatPlanCardPhoto> items = card.getItems();
                if (CollectionUtils.isNotEmpty(items)) {
                    TreatPlanCardPhoto first = items.get(0);
                    return StringUtils.isNotBlank(first.getDesc());
                }
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_report_treat_plan_drawer_popup_view;
    }

}
