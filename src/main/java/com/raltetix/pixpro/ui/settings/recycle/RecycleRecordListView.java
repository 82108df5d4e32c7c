/*
 * Wraps a refreshable list of recycle-bin check records with a search box. It owns one page form
 * that is always filtered to the recycle bin, and it hands that same form to an outside
 * LoadDataHandler on refresh and on load-more. Refresh resets the form to page 1 with the current
 * search text and clears the adapter. The outside caller feeds results back through
 * loadDataCallback, which appends rows and toggles the empty-state view. When a restore succeeds,
 * the adapter asks this view to remove the row.
 */
package com.raltetix.pixpro.ui.settings.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.databinding.RecycleRecordListBinding;
import com.raltetix.pixpro.ui.checkhistory.CheckPersonData;
import com.raltetix.pixpro.ui.checkhistory.CheckRecordData;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 回收站检测记录表视图
 */
public class RecycleRecordListView extends RelativeLayout {
    /**
     * 数据绑定对象
     */
    private RecycleRecordListBinding binding;
    /**
     * 检测记录适配器
     */
    private RecycleRecordListAdapter adapter;
    /**
     * 数据加载处理器
     */
    private LoadDataHandler loadDataHandler;

    private Long total;

    /**
     * One form instance is shared with the handler. The handler may change its page index, for
     * example rolling it back after a failure.
     */
    private DeviceCheckRecordListPageInfoForm deviceCheckRecordListPageInfoForm;

    private OnSelectedItemListener onSelectedItemListener;

    public RecycleRecordListView(Context context) {
        this(context, null);
    }

    public RecycleRecordListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleRecordListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycle_record_list, this, true);

        // Until setCurrLoginUserCode runs, the user code stays an empty string, so it must be
        // called before the first refresh.
        deviceCheckRecordListPageInfoForm = new DeviceCheckRecordListPageInfoForm();
        deviceCheckRecordListPageInfoForm.setUserCode("");
        deviceCheckRecordListPageInfoForm.setSearchContent("");
        deviceCheckRecordListPageInfoForm.setCheckPersonId(0);
        deviceCheckRecordListPageInfoForm.setPageIndex(1);
        deviceCheckRecordListPageInfoForm.setDelState(1); // 设置回收站标志
        // Each request asks for 30 rows. Load-more moves through pages of that size.
        deviceCheckRecordListPageInfoForm.setPageSize(30);
        initView();
    }

    private void initView() {
        adapter = new RecycleRecordListAdapter(getContext());
        adapter.setOnClickDeleteListener(position -> {
            removeItem(position); // 移除列表项
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setRefreshEnabled(true);
        binding.recyclerView.setLoadMoreEnabled(true);
        // Load-more is marked ended at first. The list's loadMoreComplete is then left to update
        // that state as pages arrive.
        binding.recyclerView.loadMoreEnd();

        View stateView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycler_empty_view, binding.recyclerView, false);
        TextView tvTip = stateView.findViewById(R.id.text_tip);
        tvTip.setText("未检索到数据");
        binding.recyclerView.setStateView(stateView);
        binding.recyclerView.setStateViewEnabled(true); // 启用状态视图

        // 刷新监听器
        binding.recyclerView.setRefreshListener(() -> {
            // Search text is read only at refresh time, so typing alone does not filter until a
            // refresh runs.
            String searchContent = binding.etSearch.getText().toString().trim();
            deviceCheckRecordListPageInfoForm.setSearchContent(searchContent);
            deviceCheckRecordListPageInfoForm.setPageIndex(1); // 设置当前页码

            if (loadDataHandler != null) {
                // Old rows are cleared before the request, so page 1 replaces them instead of
                // being added to them.
                adapter.clear(); // 清空数据
                adapter.notifyDataSetChanged();
                loadDataHandler.handle(deviceCheckRecordListPageInfoForm);
            }
        });

        binding.recyclerView.setLoadMoreListener(() -> {
            // The page advances before the handler runs, even when no handler is set, so the
            // handler must be in place first.
            deviceCheckRecordListPageInfoForm.setPageIndex(deviceCheckRecordListPageInfoForm.getPageIndex() + 1);

            if (loadDataHandler != null) {
                loadDataHandler.handle(deviceCheckRecordListPageInfoForm);
            }
        });

        // 监听键盘确认按钮
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a refresh, which then reads the search text. Returning
                // false leaves the default editor handling in place.
                binding.recyclerView.startRefresh();

                // 隐藏键盘
                KeyboardUtil.hideKeyboard(v);
                return false;
            }
        });
    }

    /**
     * 移除列表项
     * @param position 索引
     */
    private void removeItem(int position) {
        adapter.removeData(position);
        // The size is read after removal. When the last row goes, a full reload runs, which can
        // refill the list from the server's remaining records.
        int size = adapter.getData().size();
        if (size == 0) {
            startRefresh();
            return;
        }

        adapter.notifyItemRemoved(position);
        // Rows after the removed one are rebound so each gets its new index for the restore
        // callback. For example, removing index 2 from 5 rows leaves 4, and rows 2 and 3 are
        // rebound.
        if (size - position > 0) {
            adapter.notifyItemRangeChanged(position, size - position);
        }
    }

    // 开始刷新
    public void startRefresh() {
        binding.recyclerView.startRefresh();
    }

    // 刷新结束
    public void endRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    public void loadMoreFail() {
        binding.recyclerView.loadMoreFail();
    }

    public void setCurrLoginUserCode(String currentUserCode) {
        deviceCheckRecordListPageInfoForm.setUserCode(currentUserCode);
    }

    /**
     * 加载数据回调处理
     */
    public void loadDataCallback(List<DeviceCheckAllResultVO> dataList, Long total) {
        // This stores the server total, which no code in this class reads.
        this.total = total;

        // 转换处理
        List<CheckRecordData> checkRecordList = dataList.stream().map(CheckRecordData::new).collect(Collectors.toList());

        endRefresh();
        binding.recyclerView.loadMoreComplete(checkRecordList);
        // The adapter is checked after appending, so the empty message shows only when nothing has
        // been loaded at all.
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

    // 数据加载处理接口
    public interface LoadDataHandler {
        /**
         * 处理数据
         * @param form 表单数据
         */
        void handle(DeviceCheckRecordListPageInfoForm form);
    }

    // 选择回调监听器
    public interface OnSelectedItemListener {
        /**
         * 选择处理
         * @param data 数据对象
         */
        void onSelect(CheckPersonData data);
    }

    public void setOnSelectedItemListener(OnSelectedItemListener onSelectedItemListener) {
        this.onSelectedItemListener = onSelectedItemListener;
    }

    public void clearData() {
        this.adapter.clear();
        this.adapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(0);
        // After clearing, load-more is turned off and the spinner is stopped. The list then waits
        // for a refresh to fetch again.
        binding.recyclerView.loadMoreEnd();
        binding.recyclerView.setRefreshing(false);
    }
}
