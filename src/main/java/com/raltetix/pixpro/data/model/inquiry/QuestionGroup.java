/*
 * Builds an inquiry question group from a DeviceCheckQuestionGroupVO in copyProperties, parsing
 * its multimedia JSON into Tips and turning each question VO into a Question; two int indexes, -1
 * by default, link parent and child groups.
 */
package com.raltetix.pixpro.data.model.inquiry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class QuestionGroup {
    private Integer index;

    private String content;

    private Tips tips;

    private List<Question> questionList;

    // 父索引在问诊问题中的位置 > -1 说明是子问题组
    private int parentCheckIndex = -1;

    // 子索引在问诊问题的parentCheckIndex位置，说明是父问题组
    private int childCheckIndex = -1;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Tips getTips() {
        return tips;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public int getParentCheckIndex() {
        return parentCheckIndex;
    }

    public void setParentCheckIndex(int parentCheckIndex) {
        this.parentCheckIndex = parentCheckIndex;
    }

    public int getChildCheckIndex() {
        return childCheckIndex;
    }

    public void setChildCheckIndex(int childCheckIndex) {
        this.childCheckIndex = childCheckIndex;
    }

    /**
     * Overwrites index, content, tips and questionList from the VO but leaves parentCheckIndex and
     * childCheckIndex unchanged, so those links must be set separately.
     */
    public void copyProperties(DeviceCheckQuestionGroupVO questionGroupVO) {
        this.index = questionGroupVO.getGroupIndex();
        this.content = questionGroupVO.getGroupContent();
        // If the JSON is malformed, Gson throws a JsonSyntaxException that leaves this method
        // after index and content have already been overwritten.
        Tips tips = new Gson().fromJson(questionGroupVO.getGroupContentMultiMediaJson(), new TypeToken<Tips>() {
        }.getType());
        if (tips != null) this.tips = tips;
        else this.tips = new Tips();
        List<Question> questionList = new ArrayList<>();
        // A null question list throws NullPointerException here, an empty one gives an empty
        // questionList, and the questions keep the VO's order.
        for (DeviceCheckQuestionVO questionVO : questionGroupVO.getCheckQuestionVOList()) {
            Question question = new Question();
            question.copyProperties(questionVO);
            questionList.add(question);
        }
        this.questionList = questionList;
    }
}
