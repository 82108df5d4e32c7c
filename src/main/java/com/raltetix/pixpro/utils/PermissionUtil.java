/*
 * Permission helpers. One filters a list down to the permissions not yet granted, and the other
 * checks the results of a permission request.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionUtil {

    /**
     * @return 尚未授予、需要申请的权限
     */
    public static String[] getPermission2Apply(Context context, String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Empty when every permission is already granted. If CAMERA is granted and RECORD_AUDIO is
        // not, only RECORD_AUDIO is returned.
        return permissionList.toArray(new String[0]);
    }

    /**
     * 申请被中断时结果为空，视为未授予
     */
    public static boolean isAllPermissionGranted(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // One denial is enough: results of granted then denied give false.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
