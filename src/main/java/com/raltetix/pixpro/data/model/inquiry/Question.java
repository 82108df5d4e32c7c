/*
 * Display model for one inquiry question, built from a DeviceCheckQuestionVO by copyProperties and
 * then updated through setAnswer and setChecked as the user answers. copyProperties overwrites
 * only the received fields and leaves answer and checked as they were.
 */
package com.raltetix.pixpro.data.model.inquiry;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One question as shown in the inquiry. answer and checked hold the user's choice.
 */
public class Question {

    private Integer id;

    private Integer questionIndex;

    private String content;

    private Tips tips;

    private List<Answer> answerList;

    private String defaultOption;

    private String answer;

    private boolean checked;

    public Integer getId() {
        return id;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public String getContent() {
        return content;
    }

    public Tips getTips() {
        return tips;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Afterwards tips and answerList are never null.
     */
    public void copyProperties(DeviceCheckQuestionVO questionVO) {
        this.id = questionVO.getId();
        this.questionIndex = questionVO.getQuestionIndex();
        this.content = questionVO.getQuestionContent();
        // Gson.fromJson returns null for a null or empty string, and the next line swaps that for
        // a new Tips whose combinationType is 0. Malformed JSON throws here instead.
        Tips tips = new Gson().fromJson(questionVO.getQuestionContentMultiMediaJson(), Tips.class);
        this.tips = tips != null ? tips : new Tips();
        // The VO's list is kept by reference, not copied, so later changes to either list show in
        // both.
        this.answerList = questionVO.getAnswerList() != null ? questionVO.getAnswerList() : new ArrayList<>();
        this.defaultOption = questionVO.getDefaultOption();
    }
}
