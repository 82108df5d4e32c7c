/*
 * Provides static typed getters and setters over Android SharedPreferences, opening the named file
 * in private mode from the application context on every call. Each short form targets the default
 * file and forwards to the overload that takes a file name, so both forms see the same data when
 * they use the same name. Writes use apply(), which updates the in-memory values at once and saves
 * to disk in the background. A string list is spread over several keys: the count sits under key +
 * "size" and each element under key + index. The list put, get and remove helpers all rely on that
 * layout.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltetix.pixpro.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreference操作工具类
 */

public class SPUtils {

    /**
     * Each name is a separate preferences file, so a key written to one file is not visible when
     * read from another.
     */
    public static final String FILE_NAME_DEFAULT = "sp.default";
    public static final String FILE_NAME_LOGIN = "sp.login";

    public static final String FILE_SETTING = "sp.setting";

    /**
     * 获取SharedPreferences对象
     *
     * @param fileName 存储文件名称
     * @return
     */
    private static SharedPreferences getSharedPreference(String fileName) {
        // Fetches the context from BaseApplication here, so callers never pass one in.
        return BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取默认存储文件中的某个String数据
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return
     */
    public static String getString(String key, String defaultValue) {
        return getString(FILE_NAME_DEFAULT, key, defaultValue);
    }

    public static String getString(String fileName, String key, String defaultValue) {
        return getSharedPreference(fileName).getString(key, defaultValue);
    }

    /**
     * 保存数据到默认存储文件中
     *
     * @param key   key
     * @param value 值
     */
    public static void putString(String key, String value) {
        putString(FILE_NAME_DEFAULT, key, value);
    }

    public static void putString(String fileName, String key, String value) {
        // apply() reports no failure, but a read that follows it on the same file already sees the
        // new value.
        getSharedPreference(fileName).edit().putString(key, value).apply();
    }

    /**
     * 获取默认存储文件中的某个boolean数据
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return
     */
    public static boolean getBoolean(String key, Boolean defaultValue) {
        return getBoolean(FILE_NAME_DEFAULT, key, defaultValue);
    }

    /**
     * defaultValue is a boxed Boolean that is unboxed for getBoolean, so passing null throws
     * NullPointerException; putBoolean and the Float methods unbox the same way.
     */
    public static boolean getBoolean(String fileName, String key, Boolean defaultValue) {
        return getSharedPreference(fileName).getBoolean(key, defaultValue);
    }

    /**
     * 保存数据到默认存储文件中
     *
     * @param key   key
     * @param value 值
     */
    public static void putBoolean(String key, Boolean value) {
        putBoolean(FILE_NAME_DEFAULT, key, value);
    }

    public static void putBoolean(String fileName, String key, Boolean value) {
        getSharedPreference(fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * 获取默认存储文件中的某个int数据
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return
     */
    public static int getInt(String key, int defaultValue) {
        return getInt(FILE_NAME_DEFAULT, key, defaultValue);
    }

    public static int getInt(String fileName, String key, int defaultValue) {
        return getSharedPreference(fileName).getInt(key, defaultValue);
    }

    /**
     * 保存数据到默认存储文件中
     *
     * @param key   key
     * @param value 值
     */
    public static void putInt(String key, int value) {
        putInt(FILE_NAME_DEFAULT, key, value);
    }

    public static void putInt(String fileName, String key, int value) {
        getSharedPreference(fileName).edit().putInt(key, value).apply();
    }

    /**
     * 获取默认存储文件中的某个float数据
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return
     */
    public static float getFloat(String key, Float defaultValue) {
        return getFloat(FILE_NAME_DEFAULT, key, defaultValue);
    }

    public static float getFloat(String fileName, String key, Float defaultValue) {
        return getSharedPreference(fileName).getFloat(key, defaultValue);
    }

    /**
     * 保存数据到默认存储文件中
     *
     * @param key   key
     * @param value 值
     */
    public static void putFloat(String key, float value) {
        putFloat(FILE_NAME_DEFAULT, key, value);
    }

    public static void putFloat(String fileName, String key, float value) {
        getSharedPreference(fileName).edit().putFloat(key, value).apply();
    }

    /**
     * 获取默认存储文件中的某个long数据
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return
     */
    public static long getLong(String key, long defaultValue) {
        return getLong(FILE_NAME_DEFAULT, key, defaultValue);
    }

    public static long getLong(String fileName, String key, long defaultValue) {
        return getSharedPreference(fileName).getLong(key, defaultValue);
    }

    /**
     * 保存数据到默认存储文件中
     *
     * @param key   key
     * @param value 值
     */
    public static void putLong(String key, long value) {
        putLong(FILE_NAME_DEFAULT, key, value);
    }

    public static void putLong(String fileName, String key, long value) {
        getSharedPreference(fileName).edit().putLong(key, value).apply();
    }

    /**
     * 获取String类型的List值
     *
     * @param key key
     * @return
     */
    public static List<String> getStrListValue(String key) {
        return getStrListValue(FILE_NAME_DEFAULT, key);
    }

    public static List<String> getStrListValue(String fileName, String key) {
        List<String> strList = new ArrayList<String>();
        // Reads the count written by putStrListValue, then elements key0 to key(size-1). A missing
        // count gives an empty list, and a missing element is added as null, so the list length
        // always equals the stored count. For key "tags" the keys are "tagssize", "tags0", "tags1"
        // and so on.
        int size = getInt(fileName, key + "size", 0);
        for (int i = 0; i < size; i++) {
            String str = getString(fileName, key + i, null);
            strList.add(str);
        }
        return strList;
    }

    /**
     * 保存String类型的List值
     *
     * @param key       key
     * @param strMapStr value
     */
    public static void putStrListValue(String key, List<String> strMapStr) {
        putStrListValue(FILE_NAME_DEFAULT, key, strMapStr);
    }

    public static void putStrListValue(String fileName, String key, List<String> strMapStr) {
        // A null list leaves stored data untouched, whereas an empty list clears the old entries
        // and stores a count of 0.
        if (strMapStr == null) {
            return;
        }
        // Removes the old entries first so that a shorter list leaves no stale elements. For
        // example, replacing three items with one removes tags0 to tags2 before writing tagssize=1
        // and tags0.
        removeStrList(fileName, key);
        int size = strMapStr.size();
        putInt(fileName, key + "size", size);
        for (int i = 0; i < size; i++) {
            putString(fileName, key + i, strMapStr.get(i));
        }
    }

    /**
     * 删除String类型的List
     *
     * @param key key
     */
    public static void removeStrList(String key) {
        removeStrList(FILE_NAME_DEFAULT, key);
    }

    public static void removeStrList(String fileName, String key) {
        int size = getInt(fileName, key + "size", 0);
        // A missing or zero count means nothing is removed. Element keys come only from the count,
        // so entries beyond it are left in place.
        if (size == 0) {
            return;
        }
        remove(fileName, key + "size");
        for (int i = 0; i < size; i++) {
            remove(fileName, key + i);
        }
    }

    /**
     * 移除默认存储文件中的某个key对应的数据
     *
     * @param key key
     */
    public static void remove(String key) {
        remove(FILE_NAME_DEFAULT, key);
    }

    public static void remove(String fileName, String key) {
        getSharedPreference(fileName).edit().remove(key).apply();
    }
}
