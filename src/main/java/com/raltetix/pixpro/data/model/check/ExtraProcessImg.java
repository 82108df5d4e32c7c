/*
 * Holds a split-area label and separate H, S and V values as strings, unlike the Double lists in
 * AreaColorResult.Hsv.
 */
package com.raltetix.pixpro.data.model.check;

public class ExtraProcessImg {

    private String splitAreaLabel;

    private String hsvH;

    private String hsvS;

    private String hsvV;

    public String getSplitAreaLabel() {
        return splitAreaLabel;
    }

    public String getHsvH() {
        return hsvH;
    }

    public String getHsvS() {
        return hsvS;
    }

    public String getHsvV() {
        return hsvV;
    }
}
