// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Options that XPopup.Builder hands to the popup.
 */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public int maxWidth;
    public PopupPosition popupPosition = PopupPosition.Left;
}
