/*
 * Small LinearLayout that inflates its own layout into itself and shows one attribute name in a
 * text view; setData replaces that text.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;

public class CheckReportTongueCharacterAttrView extends LinearLayout {

    private TextView attrName;

    public CheckReportTongueCharacterAttrView(Context context) {
        this(context, null);
    }

    public CheckReportTongueCharacterAttrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and the text view is
     * looked up once, before setData can be called.
     */
    public CheckReportTongueCharacterAttrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_tongue_character_attr_view, this, true);
        attrName = findViewById(R.id.attr_name);
    }

    public void setData(String name) {
        attrName.setText(name);
    }

}
