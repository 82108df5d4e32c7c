/*
 * Renders one health-card entry: an optional large photo with bottom text and a description, plus
 * a message. setData checks the photo URL first. A non-blank URL is loaded as a GIF or a still
 * image depending on its extension, and tapping it opens a preview. A blank URL hides the whole
 * photo block. The message is set in both cases.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.constant.StringConstant;
import com.raltetix.pixpro.data.model.check.TreatPlanHealthCard;
import com.raltetix.pixpro.utils.SimpleUtils;
import com.raltetix.pixpro.utils.image.ImageUtils;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;

import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifImageView;

public class CheckReportTreatPlanItemView2 extends LinearLayout {

    private static String TAG = "CheckReportTreatPlanItemView2";

    private LinearLayout photoLayout;
    private TextView message;
    private GifImageView photo;
    private TextView bottom;
    private TextView desc;

    public CheckReportTreatPlanItemView2(Context context) {
        this(context, null);
    }

    public CheckReportTreatPlanItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportTreatPlanItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_treat_plan_item_view2, this, true);

        photoLayout = findViewById(R.id.photo_layout);
        message = findViewById(R.id.message);
        photo = findViewById(R.id.photo);
        bottom = findViewById(R.id.bottom);
        desc = findViewById(R.id.desc);

    }

    public void setData(TreatPlanHealthCard card) {
        String url = card.getPhoto();
        if (StringUtils.isNotBlank(url)) {
            // The extension runs from the last dot to the end, lowercased. So "b.GIF" yields
            // ".gif", and "b.gif?w=1" yields ".gif?w=1", which still matches the contains check.
            // Both loaders get the same fixed height of 350.
            String fileExt = getFileExt(url);
            if (fileExt.contains(".gif")) {
                ImageUtils.loadGifWithHeight(photo, url, 350);
            } else {
                ImageUtils.loadImageWithHeight(photo, url, 350);
            }
            bottom.setText(card.getBottom());
            desc.setText(SimpleUtils.dealWrapText(card.getDesc()));
            photo.setOnClickListener((view) -> {
                ImagePreviewUtils.show(getContext(), photo, url);
            });
        } else {
            // The bottom text and description are set only in the photo branch; with a blank URL
            // they are left untouched.
            photoLayout.setVisibility(GONE);
        }
        message.setText(StringConstant.FIRST_LINE_INDENT + SimpleUtils.dealWrapText(card.getMessage()));
    }

    /**
     * Returns an empty string when there is no dot, so such a URL goes to the still-image loader.
     */
    private  String getFileExt(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0){
            return "";
        }
        return fileName.substring(dotIndex).toLowerCase();
    }
}
