/*
 * Base class for the app's activities. On creation it registers with ActivityCollector, locks the
 * screen to sensor landscape and hides the title, status and bottom bars through WindowUtil.
 * setContentView inflates the layout and then builds the ViewModel, so subclasses have a usable
 * viewModel only after calling it. Every finger-up touch posts an AutomaticLogoutEvent, at most
 * once per five seconds. Disposables registered through addDisposable are cleared in onDestroy
 * before the activity is removed from ActivityCollector.
 */
package com.raltetix.pixpro.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.raltetix.pixpro.data.model.logout.AutomaticLogoutEvent;
import com.raltetix.pixpro.utils.ClassUtil;
import com.raltetix.pixpro.utils.WindowUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 *
 */
@SuppressWarnings({"Convert2Lambda", "unchecked"})
public abstract class BaseActivity<VM extends AndroidViewModel> extends AppCompatActivity {

    // Assigned by initViewModel, so it stays null until setContentView has run, or permanently if
    // ClassUtil returns no class.
    protected VM viewModel;

    // Created lazily on the first addDisposable call, so it may still be null when onDestroy runs.
    private CompositeDisposable mCompositeDisposable;

    // Time of the last posted logout event in milliseconds; because it starts at 0, the first
    // finger-up always posts.
    private long lastTouchTime = 0;
    private static final long THROTTLE_DELAY_MILLIS = 5000;

    private static final String TAG = "BaseActivity";

    protected <T extends View> T getView(@IdRes int viewId) {
        return findViewById(viewId);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*视图创建时，添加到自定义的 Activity 管理器中*/
        ActivityCollector.addActivity(this);
        //固定屏幕转向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        //去除标题栏
        WindowUtil.hideTitleBar(getWindow());
        //隐藏状态栏
        WindowUtil.hideStatusBar(getWindow());
        //隐藏底部菜单栏
        WindowUtil.hideBottomMenu(getWindow());
    }

    public void initViewModel() {
        // Raw Class from ClassUtil, which is why the cast below is unchecked.
        Class tClass = ClassUtil.getViewModel(this);
        if (tClass != null) {
            // ViewModelProvider scopes the instance to this activity, so a recreated activity gets
            // the same ViewModel back.
            viewModel = (VM) new ViewModelProvider(this).get(tClass);
        }
    }

    /**
     * 所有触摸手势都会首先通过 Activity:dispatchTouchEvent 进入程序，
     * 手指抬起时按节流间隔发送自动登出计时事件。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-up counts, so one tap produces at most one event rather than one per move
        // sample.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            long touchTime = System.currentTimeMillis();
            // 判断距离上次触发是否超过节流间隔
            if (touchTime - lastTouchTime > THROTTLE_DELAY_MILLIS) {
                Log.d(TAG, "dispatchTouchEvent: 触摸事件: " + ev.getAction());
                EventBus.getDefault().post(new AutomaticLogoutEvent(2));
                // 更新上次触发时间
                lastTouchTime = touchTime;
            }
        }
        // The touch is always passed on; the throttle never consumes input.
        return super.dispatchTouchEvent(ev);
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The layout must be set before initViewModel runs, so that subclass code reached after
        // setContentView sees both.
        getDelegate().setContentView(layoutResId);
        //实例化 VM
        initViewModel();
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every added subscription and keeps the container reusable; the null
        // check covers activities that never added one.
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.clear();
            }
        }
        super.onDestroy();
        //视图销毁时，从自定义的 Activity 管理器中销毁
        ActivityCollector.removeActivity(this);
    }

}
