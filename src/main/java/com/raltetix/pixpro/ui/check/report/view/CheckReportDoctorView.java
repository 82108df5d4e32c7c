/*
 * Shows up to three doctor cards that are declared in the inflated layout and collected in a fixed
 * order. setDoctorUserList stores the list and binds entry i to card i. Cards without a matching
 * entry are hidden.
 */
package com.raltetix.pixpro.ui.check.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.DoctorUser;

import java.util.ArrayList;
import java.util.List;

public class CheckReportDoctorView extends LinearLayout {

    private List<DoctorUser> doctorUserList;
    private List<CheckReportDoctorCardView> cardViewList;

    public CheckReportDoctorView(Context context) {
        this(context, null);
    }

    public CheckReportDoctorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportDoctorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.check_report_doctor_view, this, true);

        cardViewList = new ArrayList<>();

        CheckReportDoctorCardView cardView1 = findViewById(R.id.doctor_card1);
        CheckReportDoctorCardView cardView2 = findViewById(R.id.doctor_card2);
        CheckReportDoctorCardView cardView3 = findViewById(R.id.doctor_card3);
        cardViewList.add(cardView1);
        cardViewList.add(cardView2);
        cardViewList.add(cardView3);
    }

    /**
     * Each card is made visible first and then bound. If binding throws, for example because the
     * list is null or has fewer than three entries, the catch hides that card instead. With two
     * doctors, cards 1 and 2 show and card 3 is hidden. Entries beyond the third are never read.
     */
    private void initView() {
        for (int i = 0; i < cardViewList.size(); i++) {
            CheckReportDoctorCardView cardView = cardViewList.get(i);
            try {
                cardView.setVisibility(View.VISIBLE);
                cardView.setDoctorUser(doctorUserList.get(i));
            } catch (Exception e) {
                cardView.setVisibility(View.GONE);
            }
        }
    }


    public void setDoctorUserList(List<DoctorUser> doctorUserList) {
        this.doctorUserList = doctorUserList;
        initView();
    }
}
