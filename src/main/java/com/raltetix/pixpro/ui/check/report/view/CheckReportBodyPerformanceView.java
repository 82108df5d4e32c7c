/*
 * Shows a list of strings as wrapping chip-style labels inside a FlowLayout. The constructor only
 * inflates the layout. The labels are built when setContextList hands over the list, which is
 * iterated right away and so must be non-null.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class CheckReportBodyPerformanceView extends LinearLayout {

    private List<String> contextList;

    public CheckReportBodyPerformanceView(Context context) {
        this(context, null);
    }

    public CheckReportBodyPerformanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportBodyPerformanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_body_performance_view, this, true);


    }

    private void initView() {
        FlowLayout flowLayout = findViewById(R.id.layout);
        // Each label gets 15 px horizontal and 6 px vertical padding, plus margins of 30 px on the
        // right and 20 px at the bottom. These are raw pixel values, so the gaps between chips and
        // between wrapped rows do not scale with screen density.
        for(String msg : contextList) {
            TextView tv = new TextView(getContext());
            tv.setTextAppearance(getContext(), R.style.check_report_body_performance_text);
            tv.setBackground(getResources().getDrawable(R.drawable.check_report_performance_item_bg));
            tv.setPadding(15, 6, 15, 6);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 30, 20);
            tv.setLayoutParams(params);
            tv.setText(msg);
            flowLayout.addView(tv);
        }
    }

    /**
     * Stores the list and builds the labels at once; the list is read only during this call.
     */
    public void setContextList(List<String> contextList) {
        this.contextList = contextList;
        initView();
    }
}
