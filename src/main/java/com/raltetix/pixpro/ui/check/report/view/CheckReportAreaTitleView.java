/*
 * Draws a section header whose title, description and optional right-hand text come from the
 * CheckReportAreaTitleView styleable attributes. Everything is read once in the constructor, and
 * there are no setters. The texts can therefore only be given through the layout XML that declares
 * this view.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;

import org.apache.commons.lang3.StringUtils;

public class CheckReportAreaTitleView extends LinearLayout {

    public CheckReportAreaTitleView(Context context) {
        this(context, null);
    }

    public CheckReportAreaTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportAreaTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_area_title_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckReportAreaTitleView);
        String title = typedArray.getString(R.styleable.CheckReportAreaTitleView_areaTitle);
        String desc = typedArray.getString(R.styleable.CheckReportAreaTitleView_areaDesc);
        String rightText = typedArray.getString(R.styleable.CheckReportAreaTitleView_areaRightText);
        // The TypedArray is recycled as soon as the three strings are read and must not be used
        // after this point.
        typedArray.recycle();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvRightText = findViewById(R.id.tv_right_text);

        tvTitle.setText(title);
        tvDesc.setText(desc);

        // A missing or blank right-text attribute hides that view entirely, so no empty text view
        // takes up space.
        if (StringUtils.isNoneBlank(rightText)) {
            tvRightText.setText(rightText);
        } else {
            tvRightText.setVisibility(View.GONE);
        }
    }
}
