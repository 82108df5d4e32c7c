/*
 * Extends the JzvdStd video player so that a BaseDrawerView handed in through setData is hidden
 * while the player is fullscreen. The drawer is shown again when the player returns to normal size
 * or finishes playing in fullscreen. Each override does its drawer work first and then hands off
 * to the superclass.
 */
package com.raltetix.pixpro.ui.check.inquiry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.JzvdStd;

import com.raltetix.pixpro.utils.popup.BaseDrawerView;

public class JzvdStdFullscreen extends JzvdStd {
    private static String TAG = "JzvdStdFullscreen";

    private BaseDrawerView healthStateDrawerView;

    public JzvdStdFullscreen(Context context) {
        super(context);
    }

    public JzvdStdFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
    }

    public void setData(BaseDrawerView healthStateDrawerView) {
        this.healthStateDrawerView = healthStateDrawerView;
    }

    @Override
    public void gotoFullscreen() {
        // setData must have been called before this runs, since the drawer is used without a null
        // check; it is dismissed before the superclass switches screens.
        healthStateDrawerView.dismiss();
        Log.d(TAG, "gotoFullscreen: 进入全屏模式");

        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        healthStateDrawerView.show();
        Log.d(TAG, "gotoNormalScreen: 进入正常模式");

        super.gotoNormalScreen();
    }

    @Override
    public void onCompletion() {
        // The drawer is hidden only while fullscreen, so only that case shows it again before the
        // superclass handles completion.
        if (screen == SCREEN_FULLSCREEN) {//全屏模式下的处理
            healthStateDrawerView.show();

            Log.d(TAG, "onCompletion: 播放完成,退出全屏模式");
        }

        super.onCompletion();
    }
}
