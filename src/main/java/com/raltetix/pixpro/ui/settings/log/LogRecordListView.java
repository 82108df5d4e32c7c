/*
 * Provides a search box above a refreshable, load-more list of operation logs. The view holds one
 * paging form and does no fetching itself. Refresh, load-more and the search key change the form
 * and pass it to the host's LoadDataHandler. The host answers through loadDataCallback, endRefresh
 * or loadMoreFail. If no handler is set, the form still changes but nothing loads.
 */
package com.raltetix.pixpro.ui.settings.log;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.setting.OperationListPageInfoForm;
import com.raltetix.pixpro.data.model.setting.OperationLogVO;
import com.raltetix.pixpro.databinding.LogRecordListBinding;
import com.raltetix.pixpro.ui.checkhistory.CheckPersonData;
import com.raltetix.pixpro.utils.DeviceIdUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LogRecordListView extends RelativeLayout {
    private LogRecordListBinding binding;
    private LogRecordListAdapter adapter;

    /**
     * One instance is reused for every request, so changes the handler makes to it carry into the
     * next request.
     */
    private OperationListPageInfoForm operationListPageInfoForm;
    private OnSelectedItemListener onSelectedItemListener;
    private LoadDataHandler loadDataHandler;
    /**
     * Row total reported with the latest page.
     */
    private Long total;

    public LogRecordListView(Context context) {
        this(context, null);
    }

    public LogRecordListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogRecordListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view because the last argument is true.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.log_record_list, this, true);

        operationListPageInfoForm = new OperationListPageInfoForm();
        // User code stays blank until setCurrLoginUserCode is called. The log type and page index
        // are later overwritten by the host and the listeners.
        operationListPageInfoForm.setUserCode("");
        operationListPageInfoForm.setSearchType(1);
        operationListPageInfoForm.setSearchContent("");
        operationListPageInfoForm.setPageIndex(1);
        // Pages hold 30 rows each, and page numbering starts at 1.
        operationListPageInfoForm.setPageSize(30);
        operationListPageInfoForm.setDeviceId(DeviceIdUtil.getDeviceId());

        initView();
    }

    private void initView() {
        adapter = new LogRecordListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setRefreshEnabled(true);
        binding.recyclerView.setLoadMoreEnabled(true);

        // Inflated against the recycler without attaching it, so the recycler can show it as its
        // empty-state view.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycler_empty_view, binding.recyclerView, false);
        TextView tipTextView = emptyView.findViewById(R.id.text_tip);
        tipTextView.setText("未检索到日志");
        binding.recyclerView.setStateView(emptyView);
        binding.recyclerView.setStateViewEnabled(true);

        // 刷新数据
        binding.recyclerView.setRefreshListener(() -> {
            // The search text is read and trimmed only on refresh, so "  abc " is sent as "abc".
            // Load-more keeps the text of the last refresh even if the box has changed since.
            String searchContent = binding.etSearch.getText().toString().trim();

            // 重新刷新，所有一切信息都会被重置，包括选中信息
            operationListPageInfoForm.setSearchContent(searchContent);
            operationListPageInfoForm.setPageIndex(1);
            // The selection listener is told that nothing is selected.
            if (onSelectedItemListener != null) {
                onSelectedItemListener.onSelect(null);
            }
            // Rows are cleared only when a request will follow. With no handler, the old rows stay
            // in place.
            if (loadDataHandler != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                loadDataHandler.handle(operationListPageInfoForm);
            }

        });

        // 加载更多
        binding.recyclerView.setLoadMoreListener(() -> {
            // The page index is raised before the request, from 1 to 2 for example. The host
            // lowers it again if the request fails.
            operationListPageInfoForm.setPageIndex(operationListPageInfoForm.getPageIndex() + 1);
            if (loadDataHandler != null) {
                loadDataHandler.handle(operationListPageInfoForm);
            }
        });

        // 监听键盘上的搜索按钮
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a refresh. Returning false leaves the default action
                // handling in place.
                binding.recyclerView.startRefresh();
                KeyboardUtil.hideKeyboard(v);
                return false;
            }
        });

    }

    /**
     * 开始加载数据（页面加载中，无数据时，使用）
     */
    public void startRefresh() {
        binding.recyclerView.startRefresh();
    }

    public void endRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    public void loadMoreFail() {
        binding.recyclerView.loadMoreFail();
    }

    public void setCurrLoginUserCode(String currLoginUserCode) {
        operationListPageInfoForm.setUserCode(currLoginUserCode);
    }

    /**
     * Refresh has already cleared the adapter, so the first page fills an empty list and later
     * pages add to it. The empty-state view is shown, and the list scrolled to the top, only when
     * the adapter still has no rows afterwards.
     */
    public void loadDataCallback(List<OperationLogVO> data, Long total) {
        this.total = total;
        endRefresh();
        binding.recyclerView.loadMoreComplete(data);
        if (CollectionUtils.isEmpty(adapter.getData())) {
            binding.recyclerView.setStateViewEnabled(true);
            binding.recyclerView.scrollToPosition(0);
        } else {
            binding.recyclerView.setStateViewEnabled(false);
        }

    }

    public void setLoadDataHandler(LoadDataHandler loadDataHandler) {
        this.loadDataHandler = loadDataHandler;
    }

    public void setOnSelectedItemListener(OnSelectedItemListener onSelectedItemListener) {
        this.onSelectedItemListener = onSelectedItemListener;
    }

    /**
     * Empties the rows, scrolls to the top, marks load-more as ended and stops the refresh
     * spinner. The form is left untouched, so the next refresh resets it.
     */
    public void clearData() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.loadMoreEnd();
        binding.recyclerView.setRefreshing(false);
    }

    /**
     * Receives the shared form on each refresh or load-more. The results are expected back through
     * loadDataCallback, or through endRefresh and loadMoreFail on failure.
     */
    public interface LoadDataHandler {
        void handle(OperationListPageInfoForm form);
    }

    /**
     * In this view it is called only on refresh, always with null.
     */
    public interface OnSelectedItemListener {
        void onSelect(CheckPersonData item);
    }

}
