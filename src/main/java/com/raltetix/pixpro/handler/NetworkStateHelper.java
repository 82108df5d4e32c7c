/*
 * Shows a top banner in the resumed activity while the default network is down, and removes it
 * when the network returns. init registers a ConnectivityManager default-network callback whose
 * onAvailable and onLost flip the shared available flag and add or remove topMsgView on
 * currentActivity. onActivityResumed, fed each resumed activity, swaps in that activity and its
 * banner and brings the banner in line with the flag. release unregisters the callback and clears
 * this state, so init has to run before release. Tapping the banner opens the no-network page
 * through ThrottleUtil.
 */
package com.raltetix.pixpro.handler;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.StartActivity;
import com.raltetix.pixpro.ui.base.UnavailableNetworkActivity;
import com.raltetix.pixpro.utils.ThrottleUtil;

/**
 * 网络状态监听
 */
public class NetworkStateHelper {

    private static final String TAG = "NetworkStateHelper";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private volatile static NetworkStateHelper instance;

    /**
     * Starts false, so until onAvailable first fires, a resumed activity is treated as offline and
     * gets the banner.
     */
    private Boolean available = false;

    private Activity currentActivity;

    private View topMsgView;

    private ConnectivityManager.NetworkCallback networkCallback;

    private NetworkStateHelper() {
    }

    public Boolean isAvailable() {
        return available;
    }

    public static NetworkStateHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkStateHelper.class) {
                if (instance == null) {
                    instance = new NetworkStateHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        Log.d(TAG, "init: 监听网络状态变化中");
        if (context == null) {
            throw new NullPointerException("context can not be null");
        }
        initNetworkCallback(context);
    }

    public void release(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(networkCallback);
        removeView();
        currentActivity = null;
        topMsgView = null;
        networkCallback = null;
        available = false;
    }

    private void initNetworkCallback(Context context) {
        // These callbacks may arrive on a thread other than the main one, which is why addView and
        // removeView post their view changes through runOnUiThread.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            /**
             * 网络可用时调用
             */
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.d(TAG, "onAvailable: 当前网络可用");
                // Acting only when the flag changes keeps repeated onAvailable calls from touching
                // the view again.
                if (!available) {
                    removeView();
                    available = true;
                }
            }

            /**
             * 网络连接丢失时调用
             */
            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Log.d(TAG, "onLost: 当前网络不可用");
                if (available) {
                    addView();
                    available = false;
                }
            }
        };
        // 注册网络回调
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(networkCallback);
    }

    public void onActivityResumed(Activity activity) {
        // These two pages keep the previous currentActivity and banner, so the banner state is not
        // applied to them.
        if (activity instanceof UnavailableNetworkActivity) {
            // 断网页面不处理
            return;
        } else if (activity instanceof StartActivity) {
            // 启动页不处理
            return;
        }
        currentActivity = activity;
        // A view with this id already in the page means a banner from an earlier resume is still
        // attached; it is reused instead of inflating another.
        View view = activity.findViewById(R.id.view_top_msg_parent);
        if (view == null) {
            // A fresh banner is inflated without a parent and is attached to the decor view by
            // addView only when offline.
            topMsgView = LayoutInflater.from(activity).inflate(R.layout.view_top_msg, null);
            if (!available) {
                addView();
            }
        } else {
            topMsgView = view;
            // 有页面已添加，则删除
            if (available) {
                removeView();
            }
        }
        // 点击查看详情
        topMsgView.findViewById(R.id.view_top_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThrottleUtil.throttle(new ThrottleUtil.Callback() {
                    @Override
                    public void call() {
                        UnavailableNetworkActivity.start(activity);
                    }
                });
            }
        });
    }

    /**
     * 在页面添加顶部消息
     */
    private void addView() {
        if (topMsgView == null) {
            return;
        }
        // The banner goes onto the window's decor view, so it sits over the page content; a
        // finishing page is skipped.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ViewGroup) currentActivity.getWindow().getDecorView()).addView(topMsgView);
                }
            });
        }
    }

    /**
     * 在页面删除顶部消息
     */
    private void removeView() {
        if (topMsgView == null) {
            return;
        }
        if (currentActivity != null && !currentActivity.isFinishing()) {
            ViewGroup root = ((ViewGroup) currentActivity.getWindow().getDecorView());
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked when the removal runs, after any add posted before it, so removal
                    // stays idempotent.
                    if (root.indexOfChild(topMsgView) != -1) {
                        root.removeView(topMsgView);
                    }
                }
            });
        }
    }

}
