/*
 * Lays out a question's sub-answers as InquiryAnswer2 tiles in a flow layout and keeps at most one
 * of them checked. setChildAnswer stores the list and builds the tiles. A tile tap records its
 * position, moves the checked background over from the previous tile through changeSelect, and
 * reports the position to the item listener. clearCheck and initCheck let the owning group reset
 * or restore the choice.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Answer;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class InquiryAnswerGroup2 extends LinearLayout {

    private OnClickItemListener onClickItemListener;
    private OnClickTipsListener onClickTipsListener;

    private InquiryAnswer2 currentAnswer;
    private FlowLayout group;
    private List<Answer> childAnswer;
    /**
     * Position of the chosen tile, or -1 when none is chosen.
     */
    private int itemIndex = -1;

    public InquiryAnswerGroup2(Context context) {
        this(context, null);
    }

    public InquiryAnswerGroup2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryAnswerGroup2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.inquiry_answer_group2, this, true);

        group = findViewById(R.id.group);
    }

    public void initView() {
        // Tiles are appended to the flow layout, and childAnswer must already be set, as
        // setChildAnswer does before calling this.
        for (int index = 0; index < childAnswer.size(); index++) {
            final int itemPosition = index;
            final Answer answer = childAnswer.get(index);
            final InquiryAnswer2 radio = new InquiryAnswer2(getContext());

            radio.setAnswer(answer);
            // A unique id per tile lets changeSelect tell whether the tapped tile is the one
            // already checked.
            radio.setId(View.generateViewId());
            radio.setOnClickItemListener(() -> {
                itemIndex = itemPosition;
                changeSelect(radio);
                onClickItemListener.OnClickItem(itemIndex);
            });

            radio.setOnClickTipsListener(() -> {
                onClickTipsListener.OnClickTips(answer);
            });

            group.addView(radio);
        }
    }

    private void changeSelect(InquiryAnswer2 answerRadio) {
        // A second tap on the checked tile skips the uncheck, so it stays selected.
        if (currentAnswer != null && answerRadio.getId() != currentAnswer.getId()) {
            currentAnswer.uncheckRadio();
        }
        currentAnswer = answerRadio;
        currentAnswer.checkRadio();
    }

    public void setChildAnswer(List<Answer> childAnswer) {
        this.childAnswer = childAnswer;
        initView();
    }

    /**
     * currentAnswer keeps its reference, so a later tap on a different tile unchecks it again and
     * a tap on the same tile just checks it.
     */
    public void clearCheck() {
        itemIndex = -1;
        if (currentAnswer != null) {
            currentAnswer.uncheckRadio();
        }
    }

    /**
     * index must be a valid tile position. The replayed tap runs the full click path, so it also
     * checks the tile and notifies the item listener; index 2 checks the third tile and reports 2.
     */
    public void initCheck(int index) {
        itemIndex = index;

        InquiryAnswer2 child = (InquiryAnswer2) group.getChildAt(index);
        child.initCheck();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickTipsListener(OnClickTipsListener onClickTipsListener) {
        this.onClickTipsListener = onClickTipsListener;
    }

    public interface OnClickItemListener {
        void OnClickItem(int index);
    }

    public interface OnClickTipsListener {
        void OnClickTips(Answer answer);
    }
}
