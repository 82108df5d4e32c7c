/*
 * Wraps ByRecyclerView with a linear layout, a refresh header, a load-more footer and empty or
 * error state views, and routes its pull-to-refresh and load-more callbacks to the caller's
 * listeners. The caller answers a refresh with refreshComplete or refreshFail and a page load with
 * loadMoreComplete or loadMoreFail. These replace or append rows through the stored
 * BaseBindingAdapter and switch the state view. The empty and error views turn load-more off, and
 * a later refresh turns it back on only when a load-more listener is set.
 */
package com.raltetix.pixpro.utils.recycler;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.apache.commons.collections4.CollectionUtils;

public class MyRecyclerView extends ByRecyclerView {
    /**
     * Stored by setAdapter(BaseBindingAdapter); setNewData, addAll and removeItem use it without a
     * null check, so that overload must be called first.
     */
    private BaseBindingAdapter adapter;
    /**
     * When null, the delayed refresh handler does nothing.
     */
    private OnRefreshListener refreshListener;
    /**
     * Also decides whether a refresh turns load-more back on.
     */
    private OnLoadMoreListener loadMoreListener;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new MyLinearLayoutManager(getContext()));
        setRefreshHeaderView(new RefreshHeaderView(getContext()));
        setLoadingMoreView(new LoadMoreView(getContext()));
        setNotFullScreenNoLoadMore();
        // No state view shows until showEmptyView or showErrorView enables it.
        setStateViewEnabled(false);
        setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                postDelayed(() -> {
                    // Runs 500 ms after the pull. Any pending load-more is closed, load-more turned
                    // back on for a paged list and the state view hidden before the caller reloads.
                    if (refreshListener != null) {
                        loadMoreComplete();
                        setLoadMoreEnabled(loadMoreListener != null);
                        setStateViewEnabled(false);
                        refreshListener.onRefresh();
                    }
                }, 500);

            }
        });
        setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreListener != null) {
                    setStateViewEnabled(false);
                    loadMoreListener.onLoadMore();
                }
            }
        }, 500);
    }

    public void setAdapter(BaseBindingAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * 显示空数据
     */
    public void showEmptyView() {
        loadMoreComplete();
        setRefreshing(false);
        setLoadMoreEnabled(false);
        setStateView(R.layout.base_recycler_empty_view);
        setStateViewEnabled(true);
    }

    /**
     * 显示错误视图
     */
    public void showErrorView() {
        loadMoreComplete();
        setRefreshing(false);
        setLoadMoreEnabled(false);
        setStateView(R.layout.base_recycler_error_view);
        setStateViewEnabled(true);
    }

    public void startRefresh() {
        // Does nothing while refresh is disabled; otherwise the indicator is switched on 400 ms
        // later on the calling thread's looper.
        if (!isRefreshEnabled()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
            }
        }, 400);
    }

    public void setNewData(List data) {
        adapter.clear();
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    public void addAll(List data) {
        adapter.addAll(data);
        // After addAll the count already includes the new rows, so with 10 rows and 5 added the
        // range is 5 items from index 10.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - data.size(), data.size());
    }

    //下拉监听器----------------------------------------------------------------------------------
    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setRefreshListener(OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
    }

    public void refreshComplete(List data) {
        if (!isRefreshEnabled()) {
            return;
        }
        setRefreshing(false);
        // Without an adapter the empty view shows instead of rows.
        if (adapter == null) {
            showEmptyView();
            return;
        }
        // A null or empty result clears the rows but does not switch to the empty view.
        if (!CollectionUtils.isEmpty(data)) {
            setNewData(data);
        } else {
            setNewData(new ArrayList<>());
        }
    }

    public void refreshFail() {
        if (!isRefreshEnabled()) {
            return;
        }
        if (adapter == null) {
            showErrorView();
            return;
        }
        // Rows are cleared before the error layout shows, so old rows do not stay beside it.
        setNewData(new ArrayList<>());
        showErrorView();
    }

    //上拉监听器----------------------------------------------------------------------------------
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreRequestedListener) {
        this.loadMoreListener = loadMoreRequestedListener;
    }

    public void loadMoreComplete(List data) {
        // Ignored while load-more is disabled, as it is after showEmptyView or showErrorView.
        if (!isLoadMoreEnabled()) {
            return;
        }
        if (adapter == null) {
            showErrorView();
            return;
        }
        // A non-empty page is appended and the footer reset for the next page; a null or empty
        // page calls loadMoreEnd instead.
        if (!CollectionUtils.isEmpty(data)) {
            addAll(data);
            super.loadMoreComplete();
        } else {
            loadMoreEnd();
        }
    }

    @Override
    public void loadMoreFail() {
        if (!isLoadMoreEnabled()) {
            return;
        }
        super.loadMoreFail();
    }

    /**
     * 移除item
     *
     * @param position positon
     */
    public void removeItem(int position) {
        adapter.removeData(position);
        int size = adapter.getData().size();
        // When the last row goes, the list is reloaded through startRefresh rather than notified
        // of the removal.
        if (size == 0) {
            // 刷新
            startRefresh();
            return;
        }
        // Removing index 2 of 5 leaves 4 rows, so 2 is removed and rows 2..3 rebind.
        adapter.notifyItemRemoved(position);
        // size - position counts rows from the removed slot to the end; removing the final row
        // leaves zero, so no range update is sent.
        size = size - position;
        if (size > 0) {
            adapter.notifyItemRangeChanged(position, size);
        }
    }
}
