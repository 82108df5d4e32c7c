/*
 * Fills a card with a title, a message and an optional video. setData stores the three strings and
 * calls initView, which writes the text views and either sets up the video player with a proxied
 * URL and a poster, or hides the player. The two Jzvd values it sets are static fields, so the
 * change is shared by every player in the process.
 */
package com.raltetix.pixpro.ui.check.report.view.inter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;

import org.apache.commons.lang3.StringUtils;

public class CheckReportHealthInterCardTabView extends LinearLayout {

    private static final String TAG = "InterFragment";

    private String title;
    private String message;
    private String videoUrl;

    public CheckReportHealthInterCardTabView(Context context) {
        this(context, null);
    }

    public CheckReportHealthInterCardTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckReportHealthInterCardTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.check_report_health_inter_card_tab_view, this, true);
    }

    /**
     * 初始化view
     */
    public void initView() {
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);
        TextView messageView = findViewById(R.id.message);
        messageView.setText(message);
        JzvdStd videoPlayer = findViewById(R.id.video);
        // A null, empty or whitespace-only URL hides the player.
        if (StringUtils.isNotBlank(videoUrl)) {
            Jzvd.SAVE_PROGRESS = false;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
            videoPlayer.setVisibility(View.VISIBLE);
            // The proxied URL is used both for playback and as Glide's source for the poster
            // image.
            String proxyUrl = BaseApplication.getProxyUrl(getContext(), videoUrl);
            videoPlayer.setUp(proxyUrl, "", Jzvd.SCREEN_NORMAL);
            Glide.with(this).load(proxyUrl).into(videoPlayer.posterImageView);
        } else {
            videoPlayer.setVisibility(View.GONE);
        }
    }

    public void setData(String title, String message, String videoUrl) {
        this.title = title;
        this.message = message;
        this.videoUrl = videoUrl;
        // initView runs on every call, so calling again replaces the text and the video.
        initView();
    }

}
