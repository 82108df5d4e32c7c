/*
 * Caps a text field at mMax characters, trimming typed or pasted text to what fits, and shows a
 * toast only when nothing fits.
 */
package com.raltetix.pixpro.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.raltetix.pixpro.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

public class MyLengthFilter implements InputFilter {

    private final int mMax;
    private String text;

    public MyLengthFilter(int max, String text) {
        mMax = max;
        this.text = text;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced span dend - dstart is freed; with mMax 5, dest
        // "abcd" and "xyz" typed at the end, keep is 1 and only "x" is kept.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            if (StringUtils.isEmpty(text)) {
                text = "字数不能超过" + mMax;
            }
            ToastUtil.showToastTop(text);
            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            keep += start;
            // Stepping back over a high surrogate keeps a surrogate pair from being split.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax() {
        return mMax;
    }
}
