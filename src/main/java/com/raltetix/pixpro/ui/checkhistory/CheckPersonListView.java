/*
 * A patient list for check history, built from a refreshable, load-more RecyclerView and a search
 * box. The view fetches nothing itself: pull-to-refresh, the search box's enter action and
 * load-more update one shared DeviceCheckPersonListPageInfoForm and pass it to the
 * LoadDataHandler. The host returns each page through loadDataCallback, which appends it and
 * switches the empty view on or off. Selections made in the adapter are forwarded to the outer
 * OnSelectedItemListener, and each refresh reports null to it. Without a handler, a refresh clears
 * the selection but neither clears nor loads rows.
 */
package com.raltetix.pixpro.ui.checkhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonListPageInfoForm;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;
import com.raltetix.pixpro.databinding.CheckRecordHistoryPersonListBinding;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 检测历史记录的患者列表组件，显示患者的基本信息
 */
public class CheckPersonListView extends RelativeLayout {

    private static final String TAG = "CheckPersonListView";

    /**
     * Set from every loadDataCallback call.
     */
    private Long total; // 检测人数

    /**
     * One form instance is reused for every request: the view changes its page index and search
     * content in place and passes the same object to the handler each time.
     */
    private DeviceCheckPersonListPageInfoForm deviceCheckPersonListPageInfoForm;

    private LoadDataHandler loadDataHandler;

    private CheckRecordHistoryPersonListBinding binding;

    private CheckPersonListAdapter adapter;

    private OnSelectedItemListener onSelectedItemListener;

    private View emptyView;

    public CheckPersonListView(Context context) {
        this(context, null);
    }

    public CheckPersonListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckPersonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.check_record_history_person_list, this, true);
        // Starts at page 1 with 10 rows per page, empty search content and an empty user code
        // until setCurrLoginUserCode supplies one.
        deviceCheckPersonListPageInfoForm = new DeviceCheckPersonListPageInfoForm();
        deviceCheckPersonListPageInfoForm.setUserCode("");
        deviceCheckPersonListPageInfoForm.setSearchType(3);
        deviceCheckPersonListPageInfoForm.setSearchContent("");
        deviceCheckPersonListPageInfoForm.setPageIndex(1);
        deviceCheckPersonListPageInfoForm.setPageSize(10);

        initView();
    }

    private void initView() {
        adapter = new CheckPersonListAdapter(getContext());
        // The adapter reports taps here, and they are passed on only if an outer listener has been
        // set.
        adapter.setOnSelectedItemListener(new OnSelectedItemListener() {
            @Override
            public void onSelect(CheckPersonData personData) {
                if(onSelectedItemListener != null) {
                    onSelectedItemListener.onSelect(personData);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setRefreshEnabled(true);

        // Inflated against the recycler for its layout params but not attached; the recycler shows
        // it as its state view.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycler_empty_view, binding.recyclerView, false);
        TextView tvEmptyTip = emptyView.findViewById(R.id.text_tip);
        tvEmptyTip.setText("未检索到患者信息");
        binding.recyclerView.setStateView(emptyView);
        binding.recyclerView.setStateViewEnabled(true);
        // 下拉刷新监听器
        binding.recyclerView.setRefreshListener(() -> {
            // A refresh starts again from page 1, so load-more is switched back on each time.
            binding.recyclerView.setLoadMoreEnabled(true);
            // The trimmed search text is read at refresh time, so a new search only takes effect
            // through a refresh.
            String patientNameOrCode = binding.etSearch.getText().toString().trim();
            deviceCheckPersonListPageInfoForm.setSearchContent(patientNameOrCode);
            deviceCheckPersonListPageInfoForm.setPageIndex(1);
            // 列表数据清除选中状态，同时通知外部取消选中状态
            adapter.clearSelectState();
            if(onSelectedItemListener != null) {
                onSelectedItemListener.onSelect(null);
            }
            if (loadDataHandler != null) {
                // Old rows are cleared right before the request, so a successful callback shows
                // only the new first page.
                adapter.clear();
                loadDataHandler.handle(deviceCheckPersonListPageInfoForm);
            }
        });

        // 上拉加载的监听器
        binding.recyclerView.setLoadMoreListener(() -> {
            // The page number is advanced before the request, e.g. from 1 to 2 after the first
            // page.
            deviceCheckPersonListPageInfoForm.setPageIndex(deviceCheckPersonListPageInfoForm.getPageIndex()+1);
            if (loadDataHandler != null) {
                loadDataHandler.handle(deviceCheckPersonListPageInfoForm);
            }
        });

        // 检索框输入回车监听器
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { // 搜索文本框回车监听器
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Any editor action starts the same refresh as a pull; returning false does not
                // mark the action as consumed.
                binding.recyclerView.startRefresh();
                // 隐藏键盘
                KeyboardUtil.hideKeyboard(v);
                return false;
            }
        });
    }

    /**
     * 触发患者列表数据刷新
     */
    public void startRefresh() {
        // Lets the host trigger the first load after the handler and user code are set.
        binding.recyclerView.startRefresh();
    }

    /**
     * 展示报错信息
     */
    public void showErrorView() {
        binding.recyclerView.showErrorView();
    }

    /**
     * 设置当前登录的用户编号
     * @param currLoginUserCode
     */
    public void setCurrLoginUserCode(String currLoginUserCode) {
        this.deviceCheckPersonListPageInfoForm.setUserCode(currLoginUserCode);
    }

    /**
     * 加载数据到列表回调方法
     * @param checkPersonVOList 要加载的数据列表
     * @param total 检测人数
     */
    public void loadDataCallback(List<DeviceCheckPersonVO> checkPersonVOList, Long total) {
        this.total = total;
        List<CheckPersonData> checkPersonDataList
                = checkPersonVOList.stream().map(CheckPersonData::new).collect(Collectors.toList());
        // The refresh indicator is stopped and the page is handed to the recycler's load-more
        // completion.
        binding.recyclerView.setRefreshing(false);
        this.binding.recyclerView.loadMoreComplete(checkPersonDataList);
        // Checks all data in the adapter, not just this page: if page 1 gave 10 rows and page 2
        // gives none, the rows stay and the empty view remains off.
        if (CollectionUtils.isEmpty(this.adapter.getData())) {
            this.binding.recyclerView.setStateView(emptyView);
            this.binding.recyclerView.setStateViewEnabled(true);
            this.binding.recyclerView.scrollToPosition(0);
        } else {
            this.binding.recyclerView.setStateViewEnabled(false);
        }
    }

    public void setLoadDataHandler(LoadDataHandler loadDataHandler) {
        this.loadDataHandler = loadDataHandler;
    }

    /**
     * Implemented by the host to request the page the form describes; results reach the list only
     * through loadDataCallback.
     */
    public interface LoadDataHandler {
        void handle(DeviceCheckPersonListPageInfoForm deviceCheckPersonListPageInfoForm);
    }
    
    public void setOnSelectedItemListener(OnSelectedItemListener onSelectedItemListener) {
        this.onSelectedItemListener = onSelectedItemListener;
    }

    /**
     * 选择的 item 发生变化时候回调
     */
    public interface OnSelectedItemListener {
        void onSelect(CheckPersonData checkPersonData);
    }
}
