/*
 * Renders one treatment-plan card as a message followed by a row of its photos in one of two
 * presentations. setData sets the message, then picks a container by the style argument, builds
 * one child view per photo into it and makes that container visible. A card with no photos hides
 * both containers instead.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.constant.StringConstant;
import com.raltetix.pixpro.data.model.check.TreatPlanCard;
import com.raltetix.pixpro.data.model.check.TreatPlanCardPhoto;
import com.raltetix.pixpro.utils.SimpleUtils;

import java.util.List;

public class CheckReportTreatPlanItemView extends LinearLayout {

    private TextView message;
    private LinearLayout imageLayout;
    private LinearLayout imageLayout2;

    public CheckReportTreatPlanItemView(Context context) {
        this(context, null);
    }

    public CheckReportTreatPlanItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportTreatPlanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_treat_plan_item_view, this, true);

        message = findViewById(R.id.message);
        imageLayout = findViewById(R.id.image_layout);
        imageLayout2 = findViewById(R.id.image_layout2);
    }

    /**
     * Style 2 selects the captioned circular CheckReportTreatPlanItemImageView2 children in
     * imageLayout2. Any other value, such as the 1 passed by the advice card, selects
     * CheckReportTreatPlanItemImageView children in imageLayout.
     */
    public void setData(TreatPlanCard card, int style) {
        // The message is set before the photo check, so it appears whether or not the card has
        // photos.
        message.setText(StringConstant.FIRST_LINE_INDENT + SimpleUtils.dealWrapText(card.getMessage()));
        List<TreatPlanCardPhoto> items = card.getItems();
        if (items.size() > 0) {
            if (style == 2) {
                imageLayout2.setVisibility(View.VISIBLE);
                for (TreatPlanCardPhoto photo : items) {
                    CheckReportTreatPlanItemImageView2 view = new CheckReportTreatPlanItemImageView2(getContext());
                    // Wrap-content children keep each captioned thumbnail at its own measured
                    // size.
                    view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    view.setData(photo);
                    imageLayout2.addView(view);
                }
            } else {
                imageLayout.setVisibility(View.VISIBLE);
                for (TreatPlanCardPhoto photo : items) {
                    CheckReportTreatPlanItemImageView view = new CheckReportTreatPlanItemImageView(getContext());
                    // Weight 1 on every child makes the LinearLayout split leftover width evenly
                    // among them. For example, three photos each get a third of the spare space in
                    // the row.
                    view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    view.setData(photo);
                    imageLayout.addView(view);
                }
            }
        } else {
            // With an empty photo list, both rows are hidden, so neither reserves space.
            imageLayout.setVisibility(View.GONE);
            imageLayout2.setVisibility(View.GONE);
        }
    }
}
