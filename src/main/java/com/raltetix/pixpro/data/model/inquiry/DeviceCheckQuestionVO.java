/*
 * Holds one inquiry question as received: index, text, tips JSON, answer options, a default
 * option, an answer and a main-performance text. Question.copyProperties turns it into the display
 * model.
 */
package com.raltetix.pixpro.data.model.inquiry;

import java.util.List;

public class DeviceCheckQuestionVO {

    private Integer id;

    private Integer questionIndex;

    private String questionContent;

    /**
     * Tips JSON, parsed by Question.copyProperties as the group's is by QuestionGroup.
     */
    private String questionContentMultiMediaJson;

    private List<Answer> answerList;

    private String defaultOption;

    /**
     * Question.copyProperties copies neither answer nor mainPerformance; Question keeps its own
     * answer, which the user sets.
     */
    private String answer;

    private String mainPerformance;

    public Integer getId() {
        return id;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionContentMultiMediaJson() {
        return questionContentMultiMediaJson;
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

    public String getMainPerformance() {
        return mainPerformance;
    }
}
