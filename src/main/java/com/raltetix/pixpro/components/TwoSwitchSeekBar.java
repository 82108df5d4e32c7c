/*
 * SeekBar that acts as a two-position switch, starting at progress 5. It registers itself as its
 * own change listener and records the latest progress. On release it snaps to 5 or 95 and notifies
 * the optional SeekTouchListener with touchTop or touchEnd. Because the bar listens to itself,
 * setting another change listener on it would stop the snapping.
 */
package com.raltetix.pixpro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 *  自定义的二段式SeekBar，松手后只停留在左右两端
 */
public class TwoSwitchSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener  {

    // 新的进度信息
    private int newProgress = 5;

    // 滑动事件监听器
    private SeekTouchListener seekTouchListener;

    public TwoSwitchSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);// 添加SeekBar改变监听
        setProgress(5);
    }

    public TwoSwitchSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);// 添加SeekBar改变监听
        setProgress(5);
    }

    public TwoSwitchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(this);// 添加SeekBar改变监听
        setProgress(5);
    }


    // 设置接口回调
    public interface SeekTouchListener {
        void touchTop(SeekBar seekBar);
        void touchEnd(SeekBar seekBar);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Records every change, whether it comes from the user or from code, so the release check
        // sees the last position.
        newProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A release at 49 snaps to 5 and calls touchTop; a release at 62 snaps to 95 and calls
        // touchEnd.
        if (newProgress < 50) {
            // 如果最终小于50，就设置进度为5---top处
            newProgress = 5;
            setProgress(5);
            // 调用接口
            if(seekTouchListener != null) seekTouchListener.touchTop(seekBar);
        } else {
            // 不小于50就设置进度为95---end处
            newProgress = 95;
            setProgress(95);
            if (seekTouchListener != null) seekTouchListener.touchEnd(seekBar);
        }
    }

    // 设置新进度
    public void setNewProgress(int newProgress) {
        // Unlike a release, this sets the position as given, with no snapping and no listener
        // call.
        this.newProgress = newProgress;
        setProgress(newProgress);
    }

    public void setSeekTouchListener(SeekTouchListener seekTouchListener) {
        this.seekTouchListener = seekTouchListener;
    }
}
