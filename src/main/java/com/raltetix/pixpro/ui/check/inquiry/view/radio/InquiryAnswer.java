/*
 * Shows one top-level answer as a radio button with an optional tips icon, and passes taps on each
 * to its own listener. The button is taken as the first child of the inflated container, so that
 * layout must put a RadioButton first. setAnswer fills in the text and decides whether the icon
 * shows. initCheck replays a button tap, so a restored selection goes through the same listener
 * path as a user tap.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Question;

public class InquiryAnswer extends LinearLayout {

    private OnClickItemListener onClickItemListener;
    private OnClickTipsListener onClickTipsListener;

    private RadioButton answer;
    private ImageView answerTips;

    private LinearLayout layout;

    public InquiryAnswer(Context context) {
        this(context, null);
    }

    public InquiryAnswer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryAnswer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.inquiry_answer, this, true);

        layout = findViewById(R.id.layout);
        answer = (RadioButton) layout.getChildAt(0);
        answerTips = findViewById(R.id.answer_tips);

        // Both listeners are called without a null check, so callers must set them before the view
        // can be tapped or initCheck is used.
        answer.setOnClickListener(view -> {
            onClickItemListener.OnClickItem();
        });

        answerTips.setOnClickListener(view -> {
            onClickTipsListener.OnClickTips();
        });
    }

    public void setAnswer(Question question) {
        this.answer.setText(question.getContent());

        // The icon appears only when tips exist and their combination type is positive; a type of
        // 0 or less hides it, as missing tips do.
        if (question.getTips() == null || question.getTips().getCombinationType() <= 0) {
            answerTips.setVisibility(View.GONE);
            return;
        }

        answerTips.setVisibility(View.VISIBLE);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnClickTipsListener(OnClickTipsListener onClickTipsListener) {
        this.onClickTipsListener = onClickTipsListener;
    }

    /**
     * performClick runs the click listener above, so the item listener fires here too.
     */
    public void initCheck() {
        answer.performClick();
    }

    public interface OnClickItemListener {
        void OnClickItem();
    }

    public interface OnClickTipsListener {
        void OnClickTips();
    }

}
