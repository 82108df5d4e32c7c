// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
