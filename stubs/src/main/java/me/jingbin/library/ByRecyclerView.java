// Stand-in for the ByRecyclerView library: only what this app calls.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView whose adapter is wrapped to add, around the data items, a refresh header (while
 * refresh is enabled), a state view (while enabled, set and the data list is empty) and a
 * load-more footer (while load-more is enabled and there is data). Pulling down at the top past
 * a threshold, or setRefreshing(true), starts a refresh; showing the last data item starts a load
 * more.
 */
public class ByRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_STATE_VIEW = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 2;

    private BaseRefreshHeader refreshHeader;
    private BaseLoadMore loadMore;
    private View stateView;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean stateViewEnabled = true;
    private boolean notFullScreenNoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private int loadMoreState = BaseLoadMore.STATE_COMPLETE;
    private long loadMoreDelayMillis;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;
    private WrapAdapter wrapAdapter;
    private float lastTouchY;
    private float pullDistance;

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new SimpleRefreshHeaderView(context);
        loadMore = new SimpleLoadMoreView(context);
        updateHeader();
        loadMore.getLoadingView().setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void setRefreshHeaderView(BaseRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        updateHeader();
        notifyWrapChanged();
    }

    public void setLoadingMoreView(BaseLoadMore loadMore) {
        this.loadMore = loadMore;
        setLoadMoreState(loadMoreState);
        notifyWrapChanged();
    }

    /**
     * A list too short to scroll never loads more.
     */
    public void setNotFullScreenNoLoadMore() {
        notFullScreenNoLoadMore = true;
    }

    public void setStateView(int layoutResId) {
        setStateView(LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
    }

    public void setStateView(View stateView) {
        this.stateView = stateView;
        notifyWrapChanged();
    }

    public void setStateViewEnabled(boolean stateViewEnabled) {
        this.stateViewEnabled = stateViewEnabled;
        notifyWrapChanged();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        setRefreshEnabled(true);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener, 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, long delayMillis) {
        this.onLoadMoreListener = listener;
        this.loadMoreDelayMillis = delayMillis;
        setLoadMoreEnabled(true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        notifyWrapChanged();
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        notifyWrapChanged();
    }

    /**
     * true starts a refresh (the listener runs at once) unless refresh is disabled or already
     * running; false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing)) {
            return;
        }
        this.refreshing = refreshing;
        updateHeader();
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void loadMoreComplete() {
        setLoadMoreState(BaseLoadMore.STATE_COMPLETE);
    }

    public void loadMoreEnd() {
        setLoadMoreState(BaseLoadMore.STATE_NO_MORE);
    }

    public void loadMoreFail() {
        setLoadMoreState(BaseLoadMore.STATE_FAILURE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (refreshEnabled && !refreshing && refreshHeader != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = e.getRawY();
                    pullDistance = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getRawY() - lastTouchY;
                    lastTouchY = e.getRawY();
                    if (pullDistance > 0 || (dy > 0 && !canScrollVertically(-1))) {
                        pullDistance = Math.max(0, pullDistance + dy);
                        // The header is only shown or hidden here and never follows the finger,
                        // unlike the library, whose header height grows with the drag.
                        updateHeader();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean release = pullDistance >= pullThreshold();
                    pullDistance = 0;
                    if (release) {
                        setRefreshing(true);
                    } else {
                        updateHeader();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!loadMoreEnabled || onLoadMoreListener == null || loadingMore || refreshing || wrapAdapter == null
                || loadMoreState == BaseLoadMore.STATE_NO_MORE || loadMoreState == BaseLoadMore.STATE_FAILURE) {
            return;
        }
        int dataCount = wrapAdapter.inner.getItemCount();
        if (dataCount == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (notFullScreenNoLoadMore && !canScrollVertically(-1) && !canScrollVertically(1)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible >= wrapAdapter.headerCount() + dataCount - 1) {
            loadingMore = true;
            post(this::startLoadMore);
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        setLoadMoreState(BaseLoadMore.STATE_LOADING);
        postDelayed(() -> {
            if (loadingMore && onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }, loadMoreDelayMillis);
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        loadingMore = state == BaseLoadMore.STATE_LOADING;
        if (loadMore != null) {
            loadMore.setState(state);
            loadMore.getLoadingView().setVisibility(state == BaseLoadMore.STATE_COMPLETE ? GONE : VISIBLE);
        }
    }

    private void updateHeader() {
        if (refreshHeader == null) {
            return;
        }
        if (refreshing) {
            refreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
        } else if (pullDistance > 0) {
            refreshHeader.setState(pullDistance >= pullThreshold()
                    ? BaseRefreshHeader.STATE_RELEASE_TO_REFRESH : BaseRefreshHeader.STATE_NORMAL);
        } else {
            refreshHeader.setState(BaseRefreshHeader.STATE_DONE);
        }
        refreshHeader.getHeaderView().setVisibility(refreshing || pullDistance > 0 ? VISIBLE : GONE);
    }

    private float pullThreshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    private void notifyWrapChanged() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private static void moveInto(ViewGroup container, View view) {
        if (view.getParent() == container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onItemRangeChanged(positionStart, itemCount, null);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    if (positionStart >= 0 && positionStart + itemCount <= WrapAdapter.this.inner.getItemCount()) {
                        notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
                    } else {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            return refreshEnabled && refreshHeader != null ? 1 : 0;
        }

        int stateCount() {
            return stateViewEnabled && stateView != null && inner.getItemCount() == 0 ? 1 : 0;
        }

        int footerCount() {
            return loadMoreEnabled && loadMore != null && inner.getItemCount() > 0 ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return headerCount() + stateCount() + inner.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_REFRESH_HEADER;
            }
            position -= headerCount();
            if (position < stateCount()) {
                return TYPE_STATE_VIEW;
            }
            position -= stateCount();
            if (position < inner.getItemCount()) {
                return inner.getItemViewType(position);
            }
            return TYPE_LOAD_MORE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_STATE_VIEW || viewType == TYPE_LOAD_MORE) {
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        viewType == TYPE_STATE_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(container) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int viewType = holder.getItemViewType();
            if (viewType == TYPE_REFRESH_HEADER) {
                moveInto((ViewGroup) holder.itemView, refreshHeader.getHeaderView());
            } else if (viewType == TYPE_STATE_VIEW) {
                moveInto((ViewGroup) holder.itemView, stateView);
            } else if (viewType == TYPE_LOAD_MORE) {
                View footer = loadMore.getLoadingView();
                moveInto((ViewGroup) holder.itemView, footer);
                footer.setOnClickListener(v -> {
                    if (loadMoreState == BaseLoadMore.STATE_FAILURE && onLoadMoreListener != null) {
                        startLoadMore();
                    }
                });
            } else {
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int dataPosition = holder.getAbsoluteAdapterPosition() - headerCount();
                        if (onItemClickListener != null && dataPosition >= 0 && dataPosition < inner.getItemCount()) {
                            onItemClickListener.onClick(v, dataPosition);
                        }
                    });
                }
                inner.onBindViewHolder(holder, position - headerCount() - stateCount(), payloads);
            }
        }
    }
}
