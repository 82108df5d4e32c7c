/*
 * Exposes the video list row's views: the index and url text, the cached, not cached and
 * downloading labels, the progress text, and the layouts that hold them. inflate creates a new row
 * from R.layout.video_list_item, and bind wraps an already inflated row, such as a recycled list
 * item. Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or bind. A subclass maps the views and hands
 * them to the protected constructor.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class VideoListItemBinding extends ViewDataBinding {

    public final TextView cached;
    public final LinearLayout downloadLayout;
    public final TextView downloading;
    public final TextView index;
    /**
     * In this layout this is the row's root view itself, not a child.
     */
    public final LinearLayout itemLayout;
    public final TextView notCached;
    public final TextView preDownloadProgress;
    public final TextView url;

    /**
     * Parameters run in alphabetical field order, from cached to url, and the subclass passes its
     * slots to match. Six of the eight are TextViews, so a misordered argument compiles and
     * silently swaps labels.
     */
    protected VideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cached
        , LinearLayout downloadLayout
        , TextView downloading
        , TextView index
        , LinearLayout itemLayout
        , TextView notCached
        , TextView preDownloadProgress
        , TextView url
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cached = cached;
        this.downloadLayout = downloadLayout;
        this.downloading = downloading;
        this.index = index;
        this.itemLayout = itemLayout;
        this.notCached = notCached;
        this.preDownloadProgress = preDownloadProgress;
        this.url = url;
    }
    /**
     * When a list adapter creates a row, it typically passes the list as root and false, so the
     * row gets the parent's layout parameters but is not attached.
     */
    public static VideoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<VideoListItemBinding>inflateInternal(inflater, R.layout.video_list_item, root, attachToRoot, bindingComponent);
    }
    public static VideoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent leaves the row without parent layout parameters.
        return ViewDataBinding.<VideoListItemBinding>inflateInternal(inflater, R.layout.video_list_item, null, false, bindingComponent);
    }
    public static VideoListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoListItemBinding bind(View view, Object bindingComponent) {
        // The view must be a row inflated from video_list_item; the result is cast to this type.
        return (VideoListItemBinding)bind(bindingComponent, view, R.layout.video_list_item);
    }
}
