/*
 * A tag view that inflates a layout with one TextView and sets its text;
 * CheckReportTongueCharacterCardView creates one per comma-separated attribute name.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;

public class CheckReportTagView extends LinearLayout {

    private final TextView text;

    public CheckReportTagView(Context context) {
        this(context, null);
    }

    public CheckReportTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached directly to this LinearLayout, so the findViewById on the next line can reach
        // the inner text view.
        LayoutInflater.from(context).inflate(R.layout.check_report_tag_view, this, true);
        text = findViewById(R.id.text);
    }

    public void setText(String s) {
        text.setText(s);
    }
}
