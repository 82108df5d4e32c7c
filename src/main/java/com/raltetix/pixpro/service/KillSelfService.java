package com.raltetix.pixpro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.raltetix.pixpro.utils.log.LogUtil;

public class KillSelfService extends Service {
    private Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("APPUtils", "进入服务");
        // The delay is 2000 ms if the extra is missing. A sticky restart brings no intent: then
        // this app is relaunched after the default delay.
        long delayed = intent == null ? 2000 : intent.getLongExtra("delayed", 2000);
        String packageName = intent == null ? getPackageName() : intent.getStringExtra("packageName");
        // After the delay, the package's launch intent is started and this service then stops
        // itself.
        handler.postDelayed(() -> {
            Intent restartIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(restartIntent);
            stopSelf();
        }, delayed);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
