/*
 * Shows one question as a CheckBox with an optional tips icon and, when the Question has an answer
 * list, an InquiryAnswerGroup beneath it. The checkbox and the Question's checked flag are kept in
 * step. Checking may report the question's tips, and unchecking clears the stored answer and the
 * group's highlight. Picking an answer while the question is unchecked ticks the checkbox as well.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Question;
import com.raltetix.pixpro.data.model.inquiry.Tips;

/**
 * 描述:问诊界面问题 单个
 */
public class InquiryQuestion extends LinearLayout {
    private LinearLayout layout;
    private CheckBox questionCheckbox;
    private InquiryAnswerGroup inquiryAnswerGroup;

    private ImageView questionTips;

    private OnClickTipsListener onClickTipsListener;

    private Question question;

    public InquiryQuestion(Context context) {
        this(context, null);
    }

    public InquiryQuestion(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryQuestion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.inquiry_question, this, true);

        layout = findViewById(R.id.layout);
        questionCheckbox = findViewById(R.id.question_checkbox);
        questionTips = findViewById(R.id.question_tips);

        // setQuestion must run before any change, and onClickTipsListener before checking a
        // question with tips, since both are used here without null checks.
        questionCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (question.getTips() != null && question.getTips().getCombinationType() > 0) {
                    onClickTipsListener.OnClickTips(question.getTips());
                }

                question.setChecked(true);
            } else {
                question.setChecked(false);
                // Unchecking drops the stored answer, while the group only loses its highlight;
                // its rows are not rebuilt.
                question.setAnswer("");

                if (inquiryAnswerGroup != null) {
                    inquiryAnswerGroup.clearCheck();
                }
            }
        });

        questionTips.setOnClickListener(v -> onClickTipsListener.OnClickTips(question.getTips()));
    }

    public void setQuestion(Question question) {
        this.question = question;
        questionCheckbox.setText(question.getContent());

        // The icon is shown only for tips whose combinationType is above zero.
        if (question.getTips() != null && question.getTips().getCombinationType() > 0) {
            questionTips.setVisibility(VISIBLE);
        } else {
            questionTips.setVisibility(GONE);//不可见时不会占位
        }

        // A saved checked state is restored through performClick, which toggles the box and so
        // also runs the change listener above, reporting tips if any. This happens before the
        // answer group exists, which the null check in the listener allows for.
        if (question.isChecked()) {
            initCheck();
        }

        // The group shares this same Question object, so its answer taps update the same checked
        // flag and answer text.
        if (question.getAnswerList() != null) {//如果有答案列表
            inquiryAnswerGroup = new InquiryAnswerGroup(getContext());
            inquiryAnswerGroup.setChildAnswer(question);//将问题传入,同时填充子问题
            // Trace: with the question unchecked, an answer tap reaches here before the group
            // stores the answer. initCheck ticks the box and the change listener sets checked; the
            // group then writes the answer text and sets checked again.
            inquiryAnswerGroup.setOnClickItemListener(() -> {
                if (!question.isChecked()) {
                    initCheck();
                    question.setChecked(true);
                }
            });

            // Answer-level tips are passed on as their Tips object, so every tip reaches one
            // listener type.
            inquiryAnswerGroup.setOnClickTipsListener(answer -> onClickTipsListener.OnClickTips(answer.getTips()));

            layout.addView(inquiryAnswerGroup);
        }
    }

    //region监听

    /**
     * 描述:问题提示点击回调
     */
    public void setOnClickTipsListener(OnClickTipsListener listener) {
        onClickTipsListener = listener;
    }

    public interface OnClickTipsListener {
        void OnClickTips(Tips tips);
    }
    //endregion

    public void initCheck() {
        // This toggles rather than sets, so on an already ticked box it would untick it; callers
        // invoke it only when the Question is unchecked.
        questionCheckbox.performClick();
    }
}
