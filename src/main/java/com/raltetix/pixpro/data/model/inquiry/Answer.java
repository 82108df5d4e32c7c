/*
 * Pairs an answer's text content with its Tips, and stores and returns both as given, with no
 * checks or defaults.
 */
package com.raltetix.pixpro.data.model.inquiry;

public class Answer {

    private String content;

    private Tips tips;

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
}
