/*
 * Restarts the app in two steps. It asks KillSelfService to bring the app back, passing the
 * package name and delay as extras, and then kills its own process.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.raltetix.pixpro.service.KillSelfService;

/**
 * 应用工具类
 */
public class APPUtils {

    /**
     * Two seconds, sent as a long extra named delayed.
     */
    private static final long RESTART_DELAYED_MILLIS = 2000L;

    /**
     * 重启应用：由 KillSelfService 延时拉起启动页，随后结束当前进程
     */
    public static void restartAPP(Context context) {
        Intent intent = new Intent(context, KillSelfService.class);
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("delayed", RESTART_DELAYED_MILLIS);
        context.startService(intent);
        // Must come after startService, because nothing after this line runs.
        Process.killProcess(Process.myPid());
    }
}
