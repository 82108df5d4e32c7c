/*
 * Wraps a JzvdStd player inflated from the video_player layout and sets it up from a URL. Playback
 * goes through a proxy URL from BaseApplication, while Glide loads the poster from the original
 * URL. Playback can optionally start by itself after a short delay.
 */
package com.raltetix.pixpro.ui.check.inquiry.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;

import org.apache.commons.lang3.StringUtils;

public class VideoPlayerView extends LinearLayout {
    private static final String TAG = "VideoPlayerView";

    private JzvdStd videoPlayer;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.video_player, this, true);

        videoPlayer = findViewById(R.id.video_player);

        // These are static fields on Jzvd, so constructing any VideoPlayerView turns off saved
        // progress and sets NORMAL_ORIENTATION to user landscape for every Jzvd player in the
        // process.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    public void setVideoData(String videoUrl, boolean autoPlay) {
        // Null, empty or whitespace-only URLs are ignored, leaving the player as it was.
        if (StringUtils.isBlank(videoUrl)) return;

        String proxyUrl = BaseApplication.getProxyUrl(getContext(), videoUrl);

        // The cache check uses the original URL, not the proxy one, and its result is only logged.
        Log.d(TAG, "已缓存: " + BaseApplication.getProxy(getContext()).isCached(videoUrl));
        // The player streams through the proxy URL, with an empty title and normal (not
        // fullscreen) screen mode.
        videoPlayer.setUp(proxyUrl, "", Jzvd.SCREEN_NORMAL);

        // The poster uses the original URL, so Glide loads it directly rather than through the
        // proxy.
        Glide.with(this).load(videoUrl).into(videoPlayer.posterImageView);

        // startVideo is posted 400 ms later on a Handler bound to the calling thread's looper,
        // after setUp has already run.
        if (autoPlay)
            new Handler().postDelayed(() -> videoPlayer.startVideo(), 400);
    }
}
