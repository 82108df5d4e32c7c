/*
 * Shows one sub-answer as a tappable tile with its text, an optional tips icon and a background
 * that marks it checked or unchecked. A tap on the tile sets the checked background and then
 * notifies the item listener. The tile never unchecks itself, so the owning group must call
 * uncheckRadio on the previously chosen tile. initCheck replays that tap to restore a saved
 * choice.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.radio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Answer;

public class InquiryAnswer2 extends LinearLayout {

    private OnClickItemListener onClickItemListener;
    private OnClickTipsListener onClickTipsListener;

    private Drawable checked;
    private Drawable unchecked;

    private LinearLayout layout;
    private TextView answer;
    private ImageView answerTips;

    public InquiryAnswer2(Context context) {
        this(context, null);
    }

    public InquiryAnswer2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryAnswer2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.inquiry_answer2, this, true);

        // Both backgrounds are loaded once per tile with no theme and are swapped in by checkRadio
        // and uncheckRadio.
        unchecked = getResources().getDrawable(R.drawable.inquiry_answer_level2_radio_normal, null);
        checked = getResources().getDrawable(R.drawable.inquiry_answer_level2_radio_select, null);

        layout = findViewById(R.id.layout);
        answer = findViewById(R.id.answer);
        answerTips = findViewById(R.id.answer_tips);

        // Checking happens before the listener runs, so the listener already sees this tile drawn
        // as selected; the listener must be set first because it is called without a null check.
        layout.setOnClickListener(view -> {
            checkRadio();
            onClickItemListener.OnClickItem();
        });

        answerTips.setOnClickListener(view -> onClickTipsListener.OnClickTips());
    }

    public void setAnswer(Answer answer) {

        this.answer.setText(answer.getContent());

        // The icon shows only when tips exist and have a positive combination type.
        if (answer.getTips() == null || answer.getTips().getCombinationType() <= 0) {
            answerTips.setVisibility(View.GONE);
            return;
        }

        answerTips.setVisibility(View.VISIBLE);
    }

    public void checkRadio() {
        layout.setBackground(checked);
    }

    public void uncheckRadio() {
        layout.setBackground(unchecked);
    }

    /**
     * Goes through the layout's click handler, so it both checks the tile and fires the item
     * listener.
     */
    public void initCheck() {
        layout.performClick();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickTipsListener(OnClickTipsListener onClickTipsListener) {
        this.onClickTipsListener = onClickTipsListener;
    }

    public interface OnClickItemListener {
        void OnClickItem();
    }

    public interface OnClickTipsListener {
        void OnClickTips();
    }
}
