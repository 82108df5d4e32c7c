/*
 * Reads the app's own version code and name from the package manager. Returns 0 or an empty string
 * when the package lookup fails.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class DeviceVersionUtil {

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flag 0 requests only the basic package fields, which include the version code and name.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * @return 版本号，获取失败时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // versionCode is deprecated in the platform API, which is why the warning is
            // suppressed.
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * @return 版本名称，获取失败时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
