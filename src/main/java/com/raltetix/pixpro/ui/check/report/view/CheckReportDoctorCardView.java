/*
 * Fills one doctor card, with a round head image, a name and an intro, from a DoctorUser. The
 * layout is inflated in the constructor, but nothing is bound until setDoctorUser stores the user
 * and calls initView. initView looks up the child views again on every call.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;
import com.raltetix.pixpro.constant.StringConstant;
import com.raltetix.pixpro.data.model.check.DoctorUser;
import com.raltetix.pixpro.utils.image.ImageUtils;

import org.apache.commons.lang3.StringUtils;

public class CheckReportDoctorCardView extends LinearLayout {

    private DoctorUser doctorUser;

    public CheckReportDoctorCardView(Context context) {
        this(context, null);
    }

    public CheckReportDoctorCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportDoctorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_doctor_card_view, this, true);
    }

    public void setDoctorUser(DoctorUser doctorUser) {
        this.doctorUser = doctorUser;
        initView();
    }

    private void initView() {
        final CircleImageView headImg = findViewById(R.id.head_img);
        TextView name = findViewById(R.id.name);
        TextView intro = findViewById(R.id.intro);

        // The head image URL is loaded with 100 and a default drawable resource passed through to
        // ImageUtils.
        ImageUtils.loadImage(headImg, doctorUser.getHeadingFileUrl(), 100,
                R.drawable.ic_check_info_check_person_default_adapter);
        name.setText(doctorUser.getDoctorName());
        // A blank intro leaves the intro view as it was, so an indent is never shown on its own.
        if (StringUtils.isNotBlank(doctorUser.getDoctorIntro())) {
            intro.setText(StringConstant.FIRST_LINE_INDENT + doctorUser.getDoctorIntro());
        }
    }
}
