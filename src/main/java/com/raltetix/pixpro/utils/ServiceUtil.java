/*
 * Reports whether a service class appears among the running services listed by ActivityManager,
 * comparing fully qualified class names.
 */
package com.raltetix.pixpro.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {

    /**
     * 判断服务是否正在运行
     *
     * @param context    上下文
     * @param serviceCls 服务Class
     * @return 运行返回true，不运行返回false
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceCls) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Integer.MAX_VALUE requests every entry the system will give. Recent Android versions
            // list only the caller's own services here.
            List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE); //获取所有正在执行的服务

            if (list == null || list.size() == 0) {
                return false;
            }

            for (ActivityManager.RunningServiceInfo si : list) {
                // A null class never matches, so the result stays false.
                if (serviceCls != null && serviceCls.getName().equals(si.service.getClassName())) {
                    isRunning = true;
                    break;
                }
            }
        }

        return isRunning;
    }
}
