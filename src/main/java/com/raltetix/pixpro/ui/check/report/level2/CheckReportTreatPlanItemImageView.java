/*
 * Item view that shows one treatment-plan photo in a circular image with its name. Tapping the
 * image opens a preview of the same photo URL.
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
import com.raltetix.pixpro.utils.image.ImageUtils;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;

public class CheckReportTreatPlanItemImageView extends LinearLayout {

    private CircleImageView imageView;

    private TextView name;

    public CheckReportTreatPlanItemImageView(Context context) {
        this(context, null);
    }

    public CheckReportTreatPlanItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated into this view and both
     * child views are looked up before setData runs.
     */
    public CheckReportTreatPlanItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_treat_plan_item_image_view, this, true);
        imageView = findViewById(R.id.image);
        name = findViewById(R.id.name);
    }

    /**
     * Each call reloads the image, replaces the name and installs a new click listener. The
     * listener reads the photo URL from the passed object at tap time, not when it is set.
     */
    public void setData(TreatPlanCardPhoto data) {
        ImageUtils.loadImage(imageView, data.getPhoto(), 120);
        name.setText(data.getName());
        imageView.setOnClickListener(v -> ImagePreviewUtils.show(getContext(), imageView, data.getPhoto()));
    }

}
