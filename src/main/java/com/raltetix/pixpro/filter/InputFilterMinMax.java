/*
 * Rejects edits to a numeric text field that would push its value outside a range or exceed a
 * decimal-place limit, and shows a toast when the range is broken. Android calls filter with each
 * proposed edit: returning null keeps the typed text, and returning "" drops it.
 */
package com.raltetix.pixpro.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.raltetix.pixpro.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义Filter过滤器（只能输入指定范围内的数字，且限制小数位数）
 */
public class InputFilterMinMax implements InputFilter {

    /**
     * min and max may be given in either order, because isInRange accepts both.
     */
    private float min, max;
    private int dot_num;
    private String text;

    public InputFilterMinMax(float min, float max, int dot_num) {
        this.min = min;
        this.max = max;
        this.dot_num = dot_num;
    }

    public InputFilterMinMax(float min, float max, int dot_num, String text) {
        this.min = min;
        this.max = max;
        this.dot_num = dot_num;
        this.text = text;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            //当第一次录入为“.”时，自动为前面拼接“0”
            if (source.equals(".")&&dest.toString().length()==0){
                return "0.";
            }
            // With dot_num 1, dest "12.5" gives ".5" of length 2, so a digit typed after the point
            // (dstart 4 > index 2) is refused, while one typed before the point still passes.
            if (dest.toString().contains(".")){
                int index=dest.toString().indexOf(".");
                String result= dest.toString().substring(index);
                //不允许超过dot_num位小数
                if (result.length()==dot_num + 1 && dstart > index) {
                    return "";
                }
            }
            //判断数字是否在区间范围内，否则返回空字符
            float input = Float.valueOf(dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend));
            if (isInRange(min, max, input)){
                return null;
            }
            // The default message is built once and kept in text for later toasts.
            if (StringUtils.isEmpty(text)) {
                text = "字数限制" + min + "~" + max;
            }
            ToastUtil.showToastTop(text);
        } catch (Exception nfe) {
            //异常如输入的不是数字等

        }
        return "";
    }

    //判断c是否位于a与b之间（不区分a、b大小顺序）
    private boolean isInRange(float a, float b, float c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
