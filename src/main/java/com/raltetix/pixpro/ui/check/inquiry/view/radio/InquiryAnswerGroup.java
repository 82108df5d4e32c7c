/*
 * Builds the two-level answer list for a set of questions and tracks which top-level answer and
 * which sub-answer are chosen. Each question becomes a vertical row holding an InquiryAnswer and,
 * when the question has an answer list, a hidden InquiryAnswerGroup2 of sub-answers. Tapping a
 * top-level answer hides and clears the sub-group shown before, then reveals its own; sub-answer
 * taps report their index back. getCheckData reads the resulting pair of indices, and initCheck
 * restores a pair by replaying the same taps.
 */
package com.raltetix.pixpro.ui.check.inquiry.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.inquiry.Question;
import com.raltetix.pixpro.data.model.inquiry.Tips;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InquiryAnswerGroup extends LinearLayout {

    private static final String TAG = "InquiryAnswerView";

    MyRadioGroup answerParent;
    private List<Question> questionList = new ArrayList<>();
    /**
     * The sub-group most recently revealed, kept so the next top-level tap can hide and clear it.
     */
    private InquiryAnswerGroup2 selectChildRadioGroup;
    /**
     * -1 means nothing is chosen at that level.
     */
    private int parentCheckIndex = -1;
    private int childCheckIndex = -1;

    private OnClickTipsListener onClickTipsListener;

    public InquiryAnswerGroup(Context context) {
        this(context, null);
    }

    public InquiryAnswerGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryAnswerGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.inquiry_answer_group, this, true);

        answerParent = findViewById(R.id.answer_parent);

        // At construction the question list is still empty, so this only clears the container and
        // resets both indices.
        initView(context);
    }

    private void initView(Context context) {
        // Rebuilding discards all rows and any selection, so a new list always starts unchecked.
        answerParent.removeAllViews();

        parentCheckIndex = -1;
        childCheckIndex = -1;

        for (int index = 0; index < questionList.size(); index++) {
            final int parentIndex = index;

            final Question question = questionList.get(index);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Leaves a 40-pixel gap below each question row.
            layoutParams.setMargins(0, 0, 0, 40);
            layout.setLayoutParams(layoutParams);

            InquiryAnswer answer = new InquiryAnswer(getContext());
            answer.setAnswer(question);

            answer.setOnClickItemListener(() -> {

                // Resetting childCheckIndex here means switching top-level answers drops any
                // sub-answer chosen under the old one.
                if (selectChildRadioGroup != null) {
                    selectChildRadioGroup.setVisibility(GONE);
                    selectChildRadioGroup.clearCheck();

                    childCheckIndex = -1;
                }

                parentCheckIndex = parentIndex;

                Log.d(TAG, "initView: " + parentCheckIndex);
                Log.d(TAG, "initView: " + layout.getChildCount());

                // A row has two children only when a sub-group was added below the answer, so the
                // count tells whether this question needs a sub-answer.
                if (layout.getChildCount() == 2) {
                    selectChildRadioGroup = (InquiryAnswerGroup2) layout.getChildAt(1);
                    selectChildRadioGroup.setVisibility(VISIBLE);
                } else {
                    // A question without sub-answers reports child index 0; tapping the third such
                    // question gives parent 2 and child 0, while a question with sub-answers gives
                    // child -1 until one is tapped.
                    childCheckIndex = 0;
                }
            });

            answer.setOnClickTipsListener(() -> onClickTipsListener.OnClickTips(question.getTips()));

            layout.addView(answer);

            if (question.getAnswerList() != null) {
                InquiryAnswerGroup2 inquiryAnswerView2 = new InquiryAnswerGroup2(getContext());
                inquiryAnswerView2.setVisibility(GONE);
                inquiryAnswerView2.setChildAnswer(question.getAnswerList());

                // A sub-answer tap writes its position into childCheckIndex; tapping the second
                // tile gives 1.
                inquiryAnswerView2.setOnClickItemListener(itemIndex -> childCheckIndex = itemIndex);

                inquiryAnswerView2.setOnClickTipsListener(childAnswer -> onClickTipsListener.OnClickTips(childAnswer.getTips()));

                layout.addView(inquiryAnswerView2);
            }

            answerParent.addView(layout);
        }
    }

    public void setAnswerDataList(List<Question> questionList) {
        // A null list is ignored and leaves the current rows in place.
        if (questionList != null) {
            this.questionList = questionList;
            initView(getContext());
        }
    }

    /**
     * Builds a new map on each call, keyed "parentCheckIndex" and "childCheckIndex".
     */
    public Map<String, Integer> getCheckData() {
        Map<String, Integer> mapData = new HashMap<>();
        mapData.put("parentCheckIndex", parentCheckIndex);
        mapData.put("childCheckIndex", childCheckIndex);
        return mapData;
    }

    /**
     * parentCheckIndex must index an existing row. The field values set here are provisional: the
     * replayed top-level tap may overwrite childCheckIndex with -1 or 0, and the replayed
     * sub-answer tap then writes the final value.
     */
    public void initCheck(int parentCheckIndex, int childCheckIndex) {
        this.parentCheckIndex = parentCheckIndex;
        this.childCheckIndex = childCheckIndex;

        //触发父选项点击
        LinearLayout parentLayout = (LinearLayout) answerParent.getChildAt(parentCheckIndex);

        InquiryAnswer inquiryAnswer = (InquiryAnswer) parentLayout.getChildAt(0);
        inquiryAnswer.initCheck();

        //触发子选项点击
        if (parentLayout.getChildCount() == 2 && childCheckIndex > -1) {
            // The parameter, not the field, is passed because the tap above may have reset the
            // field.
            InquiryAnswerGroup2 inquiryAnswerGroup2 = (InquiryAnswerGroup2) parentLayout.getChildAt(1);
            inquiryAnswerGroup2.initCheck(childCheckIndex);
        }
    }

    public void setOnClickTipsListener(OnClickTipsListener onClickTipsListener) {
        this.onClickTipsListener = onClickTipsListener;
    }

    public interface OnClickTipsListener {
        void OnClickTips(Tips tips);
    }

}
