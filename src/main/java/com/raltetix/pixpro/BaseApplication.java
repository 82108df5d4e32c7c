/*
 * Sets up process-wide services when the app starts: it keeps the application Context in a static
 * field, starts network state tracking and forwards each activity resume to it, then starts the
 * automatic logout service. It also creates one video caching proxy per application instance on
 * first use and hands out proxied URLs through it.
 */
package com.raltetix.pixpro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.danikula.videocache.HttpProxyCacheServer;
import com.raltetix.pixpro.handler.NetworkStateHelper;
import com.raltetix.pixpro.service.AutomaticLogoutService;
import com.raltetix.pixpro.utils.VideoCacheUtils;

/**
 * 应用入口：保存全局 Context，启动网络状态监听和自动退出登录服务，提供视频缓存代理
 */
public class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so getContext returns null if it is called before the application has
     * been created.
     */
    private static Context context;

    /**
     * Null until the first getProxy call, then reused for the life of the application object.
     */
    private HttpProxyCacheServer proxy;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 网络状态监听，页面恢复时显示或移除断网提示
        NetworkStateHelper.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Called on each activity resume, after NetworkStateHelper was initialised in
                // onCreate.
                NetworkStateHelper.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // 长时间未操作自动退出登录
        AutomaticLogoutService.startService(this);
    }

    /**
     * 视频缓存代理，缓存目录与 VideoCacheUtils 一致
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast only succeeds when the running Application is a BaseApplication; any Context
        // may be passed because only its application context is used.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        // Built once, so every caller shares one proxy and one cache directory.
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer.Builder(app)
                    .cacheDirectory(VideoCacheUtils.getVideoCacheDir())
                    .build();
        }
        return app.proxy;
    }

    public static String getProxyUrl(Context context, String url) {
        // Gives a local URL served through the proxy in place of the remote url, so playback goes
        // through the cache.
        return getProxy(context).getProxyUrl(url);
    }
}
