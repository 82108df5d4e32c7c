/*
 * Formats dates in fixed patterns through one private helper. The helper maps a null date to an
 * empty string and otherwise delegates to SimpleUtils.dateToString. dateToStr and
 * getStringDateShort produce the same pattern.
 */
package com.raltetix.pixpro.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return SimpleUtils.dateToString(date, pattern);
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStr2(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String dateToStrShortLong(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd
     */
    public static String getStringDateShort(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 由年龄推算出生日期（今天减去年龄），yyyy-MM-dd
     */
    public static String getBirthdayByAge(Integer age) {
        Calendar calendar = Calendar.getInstance();
        // Calendar keeps the month and day and adjusts them only when the day does not exist in
        // the target year. For example, February 29 moved back one year becomes February 28. An
        // age of 0 gives today.
        calendar.add(Calendar.YEAR, -age);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }
}
