/*
 * Logs the user out after a week without recorded activity. The service runs in the foreground and
 * listens on EventBus for AutomaticLogoutEvent: type 1 starts a single-thread scheduler that runs
 * checkLastOperatingTime, type 0 stops it, and type 2 stores the current time under
 * "lastOperatingTimeMillis" in SPUtils. When the check finds the stored time too old, it calls
 * logout, which calls the logout API and, on success or error alike, clears the local login,
 * finishes every activity and opens the login page. onDestroy clears pending requests, unregisters
 * from EventBus and shuts down the scheduler.
 */
package com.raltetix.pixpro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.logout.AutomaticLogoutEvent;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.LoginTokenUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动退出登录（当APP长时间未操作时，将自动退出登录）
 */
public class AutomaticLogoutService extends Service {

    private static final String TAG = "AutomaticLogoutService";

    /**
     * 退出时长阈值（毫秒）
     */
    private static final Long LOGOUT_THRESHOLD_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    /**
     * 检查间隔
     */
    private static final Long CHECK_PERIOD = 5L;

    /**
     * 检查时间单位
     */
    private static final TimeUnit CHECK_PERIOD_TIMEUNIT_UNIT = TimeUnit.MINUTES;

    /**
     * Formats timestamps only for the debug logs of each check.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.SIMPLIFIED_CHINESE);

    /**
     * Null while no check is scheduled; replaced on every type 1 event and cleared on type 0 and
     * in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * 开启服务
     *
     * @param context 上下文
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, AutomaticLogoutService.class);
        // From Android 8.0 a background service must be started as a foreground one, and onCreate
        // then calls startForeground through buildNotification as that start requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 关闭服务
     *
     * @param context 上下文
     */
    public static void stopService(Context context) {
        Intent intent = new Intent(context, AutomaticLogoutService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        buildNotification();
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The composite is created only on the first logout, hence the null check.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        // 取消事件
        EventBus.getDefault().unregister(this);
        // 关闭线程池
        shutdownScheduledExecutorService();
        stopForeground(true);
        super.onDestroy();
    }

    private void buildNotification() {
        // 适配8.0以上通知
        Notification.Builder notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("后台服务");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the class name and its importance is minimal, with no lights,
            // badge or lock-screen content, so the ongoing notice stays unobtrusive.
            NotificationChannel channel = new NotificationChannel(AutomaticLogoutService.class.getName(), "后台服务",
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            notificationBuilder.setChannelId(AutomaticLogoutService.class.getName());
        }

        // Notification id 1 identifies this ongoing notice, and stopForeground(true) in onDestroy
        // removes it.
        startForeground(1, notificationBuilder.build());
    }

    /**
     * 创建定时线程池
     */
    private void createScheduledExecutorService() {
        // 关闭原有线程池，防止重复创建线程池
        shutdownScheduledExecutorService();

        // The pool's single thread is named automatic-logout-schedule-pool-1 and marked daemon.
        BasicThreadFactory scheduledThreadFactory = new BasicThreadFactory.Builder().namingPattern("automatic-logout" +
                "-schedule-pool-%d").daemon(true).build();
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1, scheduledThreadFactory);
        // The first check runs one minute after start and then every five minutes; at a fixed
        // rate, a slow run delays the next one instead of overlapping it.
        scheduledExecutorService.scheduleAtFixedRate(checkLastOperatingTime, 1L, CHECK_PERIOD,
                CHECK_PERIOD_TIMEUNIT_UNIT);
    }

    /**
     * 关闭定时线程池
     */
    private void shutdownScheduledExecutorService() {
        if (scheduledExecutorService != null) {
            // A ScheduledThreadPoolExecutor drops periodic tasks on shutdown by default, so the
            // check stops repeating, while a run already in progress may finish.
            scheduledExecutorService.shutdown();
            // 置空
            scheduledExecutorService = null;
        }
    }

    private final Runnable checkLastOperatingTime = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            long lastOperatingTime = SPUtils.getLong("lastOperatingTimeMillis", 0L);
            Log.d(TAG, "run: 当前时间：" + sdf.format(new Date(currentTime)));
            Log.d(TAG, "run: 上次操作时间：" + sdf.format(new Date(lastOperatingTime)));
            // With no stored time, the first check stores now, so the seven days are counted from
            // that check rather than from 1970.
            if (lastOperatingTime == 0L) {
                // 第一次操作
                SPUtils.putLong("lastOperatingTimeMillis", currentTime);
                lastOperatingTime = currentTime;
            }
            // The threshold is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, so a last operation eight
            // days ago triggers logout while one six days ago does not.
            if (currentTime - lastOperatingTime > LOGOUT_THRESHOLD_MILLIS) {
                Log.w(TAG, "run: 超出指定的时长，退出登录");
                logout();
            }
        }
    };

    /**
     * 回收
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 登出
     */
    private void logout() {
        // The service itself serves as the Context used to open the login page from the callbacks.
        Context context = this;
        Network.getLoginApi()
                .loginOutAndLogging("长时间未操作，自动注销登录。", "medical_system")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        // Keeping the subscription lets onDestroy cancel a request still in
                        // flight.
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<Object> data) {
                        // 删除本地信息
                        LoginTokenUtil.loginOut();
                        // 退出所有页面
                        ActivityCollector.finishAll();
                        // 跳转登录页面
                        LoginActivity.startOutsideOfActivity(context);
                    }

                    // A failed logout request is handled like a successful one, so the local
                    // session still ends.
                    @Override
                    protected void error(BusinessException e) {
                        // 删除本地信息
                        LoginTokenUtil.loginOut();
                        // 退出所有页面
                        ActivityCollector.finishAll();
                        // 跳转登录页面
                        LoginActivity.startOutsideOfActivity(context);
                    }
                });
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * ASYNC delivery runs this on an EventBus background thread separate from the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void eventListener(AutomaticLogoutEvent event) {
        // Any type other than 0, 1 or 2 is ignored.
        if (event.getType() == 0) {
            Log.d(TAG, "eventListener: 接收到关闭检查上次操作时间的事件");
            shutdownScheduledExecutorService();
        } else if (event.getType() == 1) {
            Log.d(TAG, "eventListener: 接收到开启检查上次操作时间的事件");
            createScheduledExecutorService();
        } else if (event.getType() == 2) {
            Log.d(TAG, "eventListener: 接收到记录上次操作时间的事件");
            // Each type 2 event moves the stored time to now and so restarts the seven-day count.
            SPUtils.putLong("lastOperatingTimeMillis", System.currentTimeMillis());
        }
    }
}
