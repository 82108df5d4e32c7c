/*
 * Shows one treatment-plan photo as a circular thumbnail with a name and a description beneath it,
 * and opens a preview when the thumbnail is tapped. The constructor inflates the layout into this
 * view and caches the three children. setData can then be called to fill them from a
 * TreatPlanCardPhoto.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;
import com.raltetix.pixpro.data.model.check.TreatPlanCardPhoto;
import com.raltetix.pixpro.utils.SimpleUtils;
import com.raltetix.pixpro.utils.image.ImageUtils;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;

public class CheckReportTreatPlanItemImageView2 extends LinearLayout {

    private CircleImageView imageView;
    private TextView name;
    private TextView desc;

    public CheckReportTreatPlanItemImageView2(Context context) {
        this(context, null);
    }

    public CheckReportTreatPlanItemImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportTreatPlanItemImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_treat_plan_item_image_view2, this, true);

        imageView = findViewById(R.id.image);
        name = findViewById(R.id.name);
        desc = findViewById(R.id.desc);
    }

    /**
     * Each call reloads the thumbnail with a fixed 120 passed to the loader and installs a new
     * click listener. The preview therefore opens the URL of the most recently set photo, anchored
     * on the thumbnail view.
     */
    public void setData(TreatPlanCardPhoto photo) {
        ImageUtils.loadImage(imageView, photo.getPhoto(), 120);
        name.setText(photo.getName());
        desc.setText(SimpleUtils.dealWrapText(photo.getDesc()));
        imageView.setOnClickListener((view) -> {
            ImagePreviewUtils.show(getContext(), imageView, photo.getPhoto());
        });
    }
}
