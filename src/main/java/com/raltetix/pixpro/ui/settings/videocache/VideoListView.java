/*
 * A RecyclerView that owns its own VideoListAdapter and linear layout, showing an empty-state tip
 * when there are no rows. loadData replaces the rows and toggles that tip, and notifyChanged
 * redraws the rows after item fields have changed in place.
 */
package com.raltetix.pixpro.ui.settings.videocache;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * description :  视频缓存列表
 */
public class VideoListView extends MyRecyclerView {

    private VideoListAdapter adapter;

    public VideoListView(Context context) {
        this(context, null);
    }

    public VideoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the three-argument constructor, which the shorter constructors chain to, so every
     * instance gets the same setup.
     */
    private void initView() {
        adapter = new VideoListAdapter(getContext());
        setAdapter(adapter);
        setLayoutManager(new MyLinearLayoutManager(getContext()));
        // The empty view is inflated with attachToRoot false, so it is not added to a parent here;
        // it is handed to setStateView instead.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycler_empty_view, (ViewGroup) getParent(), false);
        TextView textTip = emptyView.findViewById(R.id.text_tip);
        textTip.setText("暂无数据");
        setStateView(emptyView);
        // The empty state starts enabled, so the tip is showing until loadData supplies rows.
        setStateViewEnabled(true);
    }

    public void loadData(List<DownloadInfo> list) {
        // Clears the old rows before setting the new list, so each call replaces the contents
        // rather than adding to them.
        adapter.clear();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // CollectionUtils.isEmpty treats null like an empty list, so both cases bring the empty
        // tip back.
        if (CollectionUtils.isEmpty(list)) {
            setStateViewEnabled(true);
        } else {
            setStateViewEnabled(false);
        }
    }

    /**
     * Redraws every row; callers use it after changing a DownloadInfo's status, progress or cached
     * flag.
     */
    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }

}
