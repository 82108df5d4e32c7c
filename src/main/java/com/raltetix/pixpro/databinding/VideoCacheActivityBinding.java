/*
 * Exposes the video cache screen's list, its two text views and its video player, and the static
 * ways to obtain them. inflate builds a new tree from R.layout.video_cache_activity, and bind
 * wraps a view already inflated from that layout. Overloads without a component argument take
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or bind. A subclass supplies the views to the protected constructor.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.settings.videocache.VideoListView;

public abstract class VideoCacheActivityBinding extends ViewDataBinding {

    /**
     * Typed to the app's VideoListView class, so callers use it without casting.
     */
    public final VideoListView allList;
    public final TextView downloadAll;
    public final TextView videoCount;
    /**
     * A JzvdStd player view from the cn.jzvd library, likewise exposed already cast.
     */
    public final JzvdStd videoPlayer;

    /**
     * The view parameters are sorted by field name: allList, downloadAll, videoCount, videoPlayer.
     * Subclasses pass their slots in that order.
     */
    protected VideoCacheActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoListView allList
        , TextView downloadAll
        , TextView videoCount
        , JzvdStd videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allList = allList;
        this.downloadAll = downloadAll;
        this.videoCount = videoCount;
        this.videoPlayer = videoPlayer;
    }
    public static VideoCacheActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCacheActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the tree.
        return ViewDataBinding.<VideoCacheActivityBinding>inflateInternal(inflater, R.layout.video_cache_activity, root, attachToRoot, bindingComponent);
    }
    public static VideoCacheActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCacheActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false returns a detached tree that no parent has sized.
        return ViewDataBinding.<VideoCacheActivityBinding>inflateInternal(inflater, R.layout.video_cache_activity, null, false, bindingComponent);
    }
    public static VideoCacheActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCacheActivityBinding bind(View view, Object bindingComponent) {
        // Expects a view from video_cache_activity; the result is cast to this type.
        return (VideoCacheActivityBinding)bind(bindingComponent, view, R.layout.video_cache_activity);
    }
}
