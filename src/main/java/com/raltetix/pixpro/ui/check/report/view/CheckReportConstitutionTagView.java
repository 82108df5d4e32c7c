/*
 * A small tag view that inflates its layout and exposes one setter for the text of its inner
 * TextView.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;

public class CheckReportConstitutionTagView extends LinearLayout {

    private final TextView text;

    public CheckReportConstitutionTagView(Context context) {
        this(context, null);
    }

    public CheckReportConstitutionTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportConstitutionTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_constitution_tag_view, this, true);

        text = findViewById(R.id.text);
    }

    /**
     * The string goes straight to the cached TextView, so a null shows empty text.
     */
    public void setText(String msg) {
        text.setText(msg);
    }
}
