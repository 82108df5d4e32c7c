/*
 * Shows one selectable answer row whose background switches between a selected and a normal radio
 * drawable. setAnswer binds an Answer and its text. A tap on the row marks it selected, reports to
 * the item listener, and also reports to the tips listener when the answer carries tips with a
 * positive combination type. Clearing the selection is left to the caller through uncheckRadio.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.checkbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Answer;

/**
 * 描述:问诊界面答案 单个
 */
public class InquiryAnswer extends LinearLayout {
    private LinearLayout layout;
    private TextView answer;
    private ImageView answerTips;

    private Drawable checked;
    private Drawable unchecked;

    private OnClickItemListener onClickItemListener;
    private OnClickTipsListener onClickTipsListener;

    private Answer answerData;

    public InquiryAnswer(Context context) {
        this(context, null);
    }

    public InquiryAnswer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryAnswer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.inquiry_answer2, this, true);

        // Both drawables are loaded once here and reused as backgrounds by checkRadio and
        // uncheckRadio.
        unchecked = getResources().getDrawable(R.drawable.inquiry_answer_level2_radio_normal, null);
        checked = getResources().getDrawable(R.drawable.inquiry_answer_level2_radio_select, null);

        layout = findViewById(R.id.layout);
        answer = findViewById(R.id.answer);
        answerTips = findViewById(R.id.answer_tips);

        // setAnswer and both listeners must be set before the first tap, because this handler
        // reads answerData and calls the listeners without null checks.
        layout.setOnClickListener(v -> {
            checkRadio();

            onClickItemListener.OnClickItem();

            // Tips count only when present with combinationType above zero; a tips object with
            // zero or less is treated as having none.
            if (answerData.getTips() != null && answerData.getTips().getCombinationType() > 0) {
                onClickTipsListener.OnClickTips();
            }
        });

        answerTips.setOnClickListener(v -> onClickTipsListener.OnClickTips());
    }

    public void setAnswer(Answer answer) {
        answerData = answer;

        this.answer.setText(answer.getContent());
        // The tips icon is hidden on every bind, so after binding, tips reach the listener only
        // through the row tap above.
        answerTips.setVisibility(GONE);
    }

    public void checkRadio() {
        layout.setBackground(checked);
    }

    public void uncheckRadio() {
        layout.setBackground(unchecked);
    }

    public void initCheck() {
        // This simulates a tap, so besides setting the selected background it fires the item
        // listener and possibly the tips listener.
        layout.performClick();
    }

    //region监听

    /**
     * 描述:答案点击回调
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void OnClickItem();
    }

    /**
     * 描述:答案提示点击回调
     */
    public void setOnClickTipsListener(OnClickTipsListener listener) {
        onClickTipsListener = listener;
    }

    public interface OnClickTipsListener {
        void OnClickTips();
    }
    //endregion
}
