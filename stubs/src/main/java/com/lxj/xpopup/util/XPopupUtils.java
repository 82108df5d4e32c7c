// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.util;

import android.view.ViewGroup;

public class XPopupUtils {

    /**
     * Caps the popup content at the given width and height; a value of 0 or less leaves that side
     * as it is.
     */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params == null) {
            return;
        }
        if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) {
            params.width = maxWidth;
        }
        if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
            params.height = maxHeight;
        }
        content.setLayoutParams(params);
    }
}
