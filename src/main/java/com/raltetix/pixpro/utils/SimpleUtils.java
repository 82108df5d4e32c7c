/*
 * Holds stateless static helpers for converting loosely typed values to numbers, strings and
 * dates, and for stripping whitespace. It also turns id lists into batched SQL IN clauses or
 * pipe-joined groups, and splits long JSON into concatenated SQL parameters. Only the decimal
 * formatter builds on another helper, ObjectToDouble. The one shared field is a precompiled
 * whitespace pattern.
 */
package com.raltetix.pixpro.utils;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class SimpleUtils {

    /**
     * Matches any run of whitespace, including empty runs, so replacing matches with "" removes
     * spaces, tabs and line breaks: "a b\n" becomes "ab".
     */
    private static Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * Object转double
     *
     * @param obj 源对象
     * @return
     */
    public static double ObjectToDouble(Object obj) {
        // Null or blank text gives 0. Any other text must parse as a number, or
        // NumberFormatException reaches the caller.
        return (obj == null || StringUtils.isBlank(obj.toString())) ? 0 : Double.parseDouble(obj.toString());
    }

    /**
     * Object转int
     *
     * @param obj 源对象
     * @return
     */
    public static int ObjectToInt(Object obj) {
        // Follows the same rule as ObjectToDouble but parses an integer, so "1.5" throws instead
        // of truncating.
        return (obj == null || StringUtils.isBlank(obj.toString())) ? 0 : Integer.parseInt(obj.toString());
    }

    /**
     * object按照数字格式formatter转为string
     *
     * @param obj
     * @param formatter
     * @return
     */
    public static String ObjectToFormatString(Object obj, DecimalFormat formatter) {
        String value = "0";
        try {
            if (obj != null) {
                // A parse or format failure falls back to the formatter's rendering of 0. With
                // pattern "0.00", "abc" gives "0.00", while null skips formatting and returns the
                // plain "0".
                value = formatter.format(ObjectToDouble(obj));
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = formatter.format(0);
        }
        return value;
    }

    /**
     * Object按照时间格式formatter转为string
     *
     * @param obj
     * @param formatter
     * @return
     */
    public static String ObjectToFormatString(Object obj, SimpleDateFormat formatter) {
        String dataStr = "";
        try {
            if (obj != null) {
                // Any type other than Date throws ClassCastException, which is caught, so the
                // result stays "".
                dataStr = formatter.format((Date) obj);
            } else {
                dataStr = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataStr;
    }

    /**
     * Object转String
     *
     * @param obj 源对象
     * @return
     */
    public static String ObjectToString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * Date转String
     *
     * @param date   Date类型日期
     * @param format 转换格式
     * @return
     */
    public static String dateToString(Date date, String format) {
        // Creates a new SimpleDateFormat per call, so these methods share no formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * String转Date
     *
     * @param datestr String类型日期
     * @param format  转换格式
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String datestr, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(datestr);
    }

    /**
     * 去除string中的空格、换行符
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return str;
        }
        Matcher m = pattern.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 获取时间格式对象, 实例化开销大, 不建议循环使用, 循环内外部各创建一个即可
     *
     * @param formatStr
     * @return
     */
    public static SimpleDateFormat getSimpleDateFormatter(String formatStr) {
        return new SimpleDateFormat(formatStr);
    }

    /**
     * 获取DecimalFormat对象
     *
     * @param formatStr
     * @return
     */
    public static DecimalFormat getDecimalFormatter(String formatStr) {
        return new DecimalFormat(formatStr);
    }

    /**
     * 用于生成oracle的in语句，
     * 包含大于1000时分隔
     *
     * @param fields
     * @return
     */
    public static String getOracleInString(List<Map<String, Object>> fields, String columnName) {
        List<String> idSplits = new ArrayList<>();
        for (Map<String, Object> map : fields) {
            // Every map needs a non-null "PDID" entry whatever columnName is; its text is joined
            // as it is, without quoting.
            String id = map.get("PDID").toString();
            idSplits.add(id);
        }

        // Groups ids 1000 per IN clause, joined by OR. For 2500 ids, fullTimes is 2 and leftNums
        // is 500, giving three clauses of 1000, 1000 and 500 ids. An empty list yields "".
        int fullTimes = idSplits.size() / 1000;   // 完整的次数
        int leftNums = idSplits.size() % 1000;  // 剩余的数目

        List<String> counts = new ArrayList<>();

        for (int i = 0; i < fullTimes; i++) {
            List<String> sub = idSplits.subList(i * 1000, (i + 1) * 1000);
            String count = columnName + " in(" + StringUtils.join(sub, ",") + ") ";
            counts.add(count);
        }
        // 剩余单独生成
        if (leftNums != 0) {
            String left = columnName + " in (" +
                    StringUtils.join(idSplits.subList(fullTimes * 1000, idSplits.size()), ",") + ") ";
            counts.add(left);
        }

        return StringUtils.join(counts, " or ");
    }

    /**
     * 微信所需特殊分组
     * 800备份
     *
     * @param ids
     * @return
     */
    public static List<String> groupWXUserids(String ids) {
        List<String> resultList = new ArrayList<>();
        if (StringUtils.isNotBlank(ids)) {
            String[] sourceids = ids.split(",");
            int length = sourceids.length;
            // Always counts one group more than the full groups of 800. 1700 ids give slices
            // 0–800, 800–1600 and 1600–1700. At an exact multiple such as 1600, the last slice is
            // empty and the length check drops it.
            int groupCount = length / 800 + 1;          // 总共分多少组
            for (int i = 1; i <= groupCount; i++) {
                String[] subids = null;
                if (i == groupCount) {                  // 如果是最后一个
                    subids = Arrays.copyOfRange(sourceids, (i - 1) * 800, length);
                } else {
                    subids = Arrays.copyOfRange(sourceids, (i - 1) * 800, i * 800);
                }
                if (subids.length > 0) {
                    resultList.add(StringUtils.join(subids, "|"));
                }
            }
        }
        return resultList;
    }

    /**
     * 通过键值从系统配置文件中读出数据
     *
     * @param fileName
     * @param key
     * @return
     * @throws Exception
     */
    public static String getPropertiesValue(String fileName, String key) throws Exception {
        Properties properties = new Properties();
        // The leading slash resolves the name from the classpath root; getProperty returns null
        // for an absent key.
        InputStream inputStream = SimpleUtils.class.getResourceAsStream("/" + fileName);
        properties.load(inputStream);
        String value = properties.getProperty(key);
        inputStream.close();
        return value;
    }

    /**
     * 生成json文本的SQL表达式，文本按1000字分段作为参数依次加入params
     */
    public static String getContent(String json, List<Object> params) {
        StringBuffer resultString = new StringBuffer();
        if (json == null) {
            resultString.append(" ");
        } else {
            // row is the number of 1000-character pieces, rounded up. 2500 characters give
            // "TO_CLOB(?)||TO_CLOB(?)||TO_CLOB(?)" and add params of 1000, 1000 and 500 characters
            // in that order. Text of up to 1000 characters, including "", becomes a single "?".
            // Null adds no param.
            int row = (int) (Math.ceil(json.length() / 1000.0));
            if (row <= 1) {
                resultString.append("?");
                params.add(json);
            } else {
                for (int i = 0; i < row; i++) {
                    if (i == 0) {
                        resultString.append("TO_CLOB(?)||");
                        params.add(json.substring(0, 1000));
                    } else if (i == row - 1) {
                        resultString.append("TO_CLOB(?)");
                        params.add(json.substring(i * 1000, json.length()));
                    } else {
                        resultString.append("TO_CLOB(?)||");
                        params.add(json.substring(i * 1000, 1000 * (i + 1)));
                    }
                }
            }
        }
        return resultString.toString();
    }

    /**
     * 生成前台json所需的表达式
     *
     * @param displayExpress
     * @return
     */
    public static String getFormatExpression(String displayExpress) {
        String formatExpression = "";
        // Appends "_" after each run of digits that follows an 'I', plus the character that ended
        // the run: "I12+I3" becomes "I12_+I3_".
        for (int i = 0; i < displayExpress.length(); i++) {
            if (displayExpress.charAt(i) == 'I') {
                formatExpression = formatExpression + displayExpress.charAt(i);
                for (int j = i + 1; j < displayExpress.length(); j++) {
                    // Both checks together test whether the character is an ASCII digit, since 48
                    // is the code of '0'.
                    if (displayExpress.charAt(j) - 48 > 9 || displayExpress.charAt(j) - 48 < 0) {
                        formatExpression = formatExpression + "_" + displayExpress.charAt(j);
                        i = j;
                        break;
                    } else {
                        formatExpression = formatExpression + displayExpress.charAt(j);
                        if (j == displayExpress.length() - 1) {
                            formatExpression = formatExpression + "_";
                            i = j;
                        }
                    }
                }
            } else {
                formatExpression = formatExpression + displayExpress.charAt(i);
            }
        }

        return formatExpression;
    }

    /**
     * 处理因中英文内容混排而在Word中换行的情况，即换行符替换为\n
     *
     * @param value
     * @return
     */
    public static String dealWrapText(String value) {
        if (StringUtils.isNotBlank(value)) {
            // These patterns contain no regex metacharacters, so they match literally: "a<br>b"
            // becomes "a\nb".
            value = value.replaceAll("</br>", "\n");
            value = value.replaceAll("<br>", "\n");
            value = value.replaceAll("<br/>", "\n");
            return value;
        }
        return "";
    }
}
