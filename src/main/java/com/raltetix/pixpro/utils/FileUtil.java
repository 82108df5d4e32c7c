/*
 * Path helpers: a year/month folder name from the current date, and the file name or extension of
 * a path.
 */
package com.raltetix.pixpro.utils;

import java.io.File;
import java.util.Date;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 按当前年月分目录，如 2022/06
     */
    public static String getYearMonthPath() {
        return SimpleUtils.dateToString(new Date(), "yyyy/MM");
    }

    /**
     * @return 带点的扩展名，如 .jpg；无扩展名时为空字符串
     */
    public static String getFileExtName(String path) {
        // Taking the name first stops a dot in a folder name from counting: "/a.b/c" gives "".
        // "/x/b.tar.gz" gives ".gz" because only the last dot counts, and ".cfg" gives ".cfg".
        String fileName = getFileName(path);
        int dotIndex = fileName.lastIndexOf('.');
        return dotIndex == -1 ? "" : fileName.substring(dotIndex);
    }

    /**
     * @return 路径中的文件名（含扩展名）
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }
}
