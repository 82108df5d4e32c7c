/*
 * Lays out a question's answers as InquiryAnswer rows in a FlowLayout and keeps at most one of
 * them highlighted. setChildAnswer stores the Question and rebuilds the rows. A row tap moves the
 * highlight via changeSelect, notifies the item listener, then writes the chosen answer text back
 * into the Question and marks it checked. Tips taps from any row are forwarded together with the
 * Answer they belong to.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Answer;
import com.raltetix.pixpro.data.model.inquiry.Question;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apmem.tools.layouts.FlowLayout;

/**
 * 描述:问诊界面答案 监听返回
 */
public class InquiryAnswerGroup extends LinearLayout {
    private FlowLayout group;

    private OnClickTipsListener onClickTipsListener;
    private OnClickItemListener onClickItemListener;

    private List<Answer> childAnswer;

    private Question question;//多选框对应的问题

    /**
     * The row last selected; changeSelect uses it to clear the previous highlight.
     */
    private InquiryAnswer currentAnswer;

    public InquiryAnswerGroup(Context context) {
        this(context, null);
    }

    public InquiryAnswerGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryAnswerGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.inquiry_answer_group2, this, true);

        group = findViewById(R.id.group);
    }

    //region 初始化ui

    public void initView() {
        // Rows from an earlier question are removed first, so calling setChildAnswer again
        // replaces rather than appends.
        group.removeAllViews();

        for (int i = 0; i < childAnswer.size(); i++) {
            Answer answer = childAnswer.get(i);

            InquiryAnswer inquiryAnswer = new InquiryAnswer(getContext());
            inquiryAnswer.setAnswer(answer);
            // Each row gets a fresh view id because changeSelect tells rows apart by id; without
            // distinct ids every row would compare equal.
            inquiryAnswer.setId(generateViewId());

            // A saved answer is restored by matching its text against each answer's content,
            // case-sensitively; StringUtils.equals also treats two nulls as equal. This restore
            // only changes the background and fires no listener.
            if (StringUtils.equals(question.getAnswer(), answer.getContent())) {
                changeSelect(inquiryAnswer);
            }

            // The outer listener runs before the Question is updated, so it still sees the
            // previous answer and checked state.
            inquiryAnswer.setOnClickItemListener(() -> {
                changeSelect(inquiryAnswer);
                if (onClickItemListener != null) {
                    onClickItemListener.OnClickItem();
                }

                question.setAnswer(answer.getContent());
                question.setChecked(true);
            });

            inquiryAnswer.setOnClickTipsListener(() -> {
                // With no listener set, a tips tap is simply dropped.
                if (onClickTipsListener != null) {
                    onClickTipsListener.OnClickTips(answer);
                }
            });

            group.addView(inquiryAnswer);
        }
    }

    /**
     * 描述:更新选项点击
     */
    private void changeSelect(InquiryAnswer layoutAnswer) {
        // Tapping the already selected row skips the uncheck and then checks it again, so repeated
        // taps leave it selected.
        if (currentAnswer != null && layoutAnswer.getId() != currentAnswer.getId()) {
            currentAnswer.uncheckRadio();
        }

        currentAnswer = layoutAnswer;
        currentAnswer.checkRadio();
    }
    //endregion

    //region对外接口

    public void setChildAnswer(Question question) {
        this.question = question;
        childAnswer = question.getAnswerList();

        initView();
    }

    public void clearCheck() {
        // Only the background is cleared; currentAnswer stays set, so the next changeSelect still
        // unchecks that row first.
        if (currentAnswer != null)
            currentAnswer.uncheckRadio();
    }
    //endregion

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
        void OnClickTips(Answer answer);
    }
    //endregion
}
