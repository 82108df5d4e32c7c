/*
 * Describes the media behind a question's tip: a combination type plus image, video and audio
 * references. It is filled by Gson in Question.copyProperties and read through getters.
 */
package com.raltetix.pixpro.data.model.inquiry;

/**
 * combinationType 1 shows image, 3 plays video; 0 means no tip.
 */
public class Tips {

    private int combinationType;

    private String image;

    private String video;

    private String audio;

    public int getCombinationType() {
        return combinationType;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getAudio() {
        return audio;
    }
}
