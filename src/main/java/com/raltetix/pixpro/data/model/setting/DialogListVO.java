/*
 * One row of a dialog list: a text fixed at construction, and an icon flag that setShowIcon can
 * change later, returning this for chaining.
 */
package com.raltetix.pixpro.data.model.setting;

public class DialogListVO {

    private String content;

    private boolean showIcon;

    public DialogListVO(String content, boolean showIcon) {
        this.content = content;
        this.showIcon = showIcon;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public DialogListVO setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }
}
