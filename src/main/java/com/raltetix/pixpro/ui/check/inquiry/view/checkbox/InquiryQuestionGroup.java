/*
 * Builds the whole question list. setAnswerDataList stores the Questions and rebuilds one
 * InquiryQuestion per entry, each wrapped in a vertical container with a bottom margin. Every tips
 * tap is forwarded to this group's single listener. The constructor's initView call runs on an
 * empty list, so nothing is shown until a list is supplied.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Question;
import com.raltetix.pixpro.data.model.inquiry.Tips;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:问诊界面问题 监听返回
 */
public class InquiryQuestionGroup extends LinearLayout {
    private final static String TAG = "InquiryAnswerView";

    /**
     * Starts empty so the initView call in the constructor adds no rows.
     */
    private List<Question> questionList = new ArrayList<>();
    LinearLayout questionParent;

    private OnClickTipsListener onClickTipsListener;

    public InquiryQuestionGroup(Context context) {
        this(context, null);
    }

    public InquiryQuestionGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryQuestionGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.inquiry_question_group, this, true);

        questionParent = findViewById(R.id.question_parent);

        initView(context);
    }

    //region 初始化ui
    private void initView(Context context) {
        // Existing rows are removed first, so each new list replaces the old one.
        questionParent.removeAllViews();

        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Leaves 40 pixels below each question; setMargins takes raw pixels, not dp.
            params.setMargins(0, 0, 0, 40);
            layout.setLayoutParams(params);

            InquiryQuestion inquiryQuestion = new InquiryQuestion(getContext());
            // The lambda reads onClickTipsListener when a tip fires, not now. It must still be set
            // before setAnswerDataList, because setQuestion can tick a saved checked question and
            // report its tips at once.
            inquiryQuestion.setOnClickTipsListener(tips -> onClickTipsListener.OnClickTips(tips));
            inquiryQuestion.setQuestion(question);

            layout.addView(inquiryQuestion);

            questionParent.addView(layout);
        }
    }
    //endregion

    //region对外接口

    public void setAnswerDataList(List<Question> questionList) {
        // A null list is ignored and keeps the current rows; an empty list clears them. The list
        // is kept by reference, not copied.
        if (questionList != null) {
            this.questionList = questionList;

            initView(getContext());
        }
    }

    //endregion

    //region监听

    /**
     * 描述:答案提示点击回调
     */
    public void setOnClickTipsListener(OnClickTipsListener listener) {
        onClickTipsListener = listener;
    }

    public interface OnClickTipsListener {
        void OnClickTips(Tips tips);
    }
    //endregion
}
