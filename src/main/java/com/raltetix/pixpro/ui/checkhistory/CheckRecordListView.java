/*
 * Shows a paged list of check records for one chosen patient, using a single query form that the
 * refresh and load-more listeners change before passing it to an outside LoadDataHandler. The host
 * sets the handler and user code, calls startRefresh with a patient id, and then passes each
 * fetched page to loadDataCallback. loadDataCallback wraps the rows as CheckRecordData, appends
 * them and shows or hides the empty view. clearData puts the form and the adapter back into the
 * no-patient state. The page index is the only paging state: refresh sets it to 1 and each
 * load-more adds one.
 */
package com.raltetix.pixpro.ui.checkhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class CheckRecordListView extends MyRecyclerView {

  /**
   * Query form shared by every load; the handler gets this same object, so it reads the page index
   * and patient id as they are at the moment of the call.
   */
  private DeviceCheckRecordListPageInfoForm deviceCheckRecordListPageInfoForm = new DeviceCheckRecordListPageInfoForm();

  private CheckRecordListAdapter adapter;

  private View emptyView;

  private LoadDataHandler loadDataHandler;

  public CheckRecordListView(Context context) {
    this(context, null);
  }

  public CheckRecordListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckRecordListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // 初始化查询条件
    this.deviceCheckRecordListPageInfoForm.setUserCode("");
    // Patient id 0 with page 1 is the same state clearData restores, before any patient is chosen.
    this.deviceCheckRecordListPageInfoForm.setCheckPersonId(0);
    this.deviceCheckRecordListPageInfoForm.setPageIndex(1);
    // Each request asks for 30 rows; nothing in this class changes the page size afterwards.
    this.deviceCheckRecordListPageInfoForm.setPageSize(30);
    this.deviceCheckRecordListPageInfoForm.setDelState(0);

    initView();
  }

  private void initView() {
    this.adapter = new CheckRecordListAdapter(getContext());
    // A delete tap on a row is passed back to the list's removeItem with that row's index.
    this.adapter.setOnClickDeleteListener(index -> removeItem(index));
    this.setAdapter(this.adapter);
    this.setLayoutManager(new MyLinearLayoutManager(getContext()));
    this.setRefreshEnabled(true);
    this.setLoadMoreEnabled(true);

    // 空视图
    this.emptyView = LayoutInflater.from(getContext())
        .inflate(R.layout.base_recycler_empty_view, (ViewGroup) getParent(), false);
    ((TextView) this.emptyView.findViewById(R.id.text_tip)).setText("左侧列表选择一个患者查看报告");
    // The empty view first asks the user to pick a patient on the left; loadDataCallback changes
    // its text when a query finds nothing.
    this.setStateView(this.emptyView);
    this.setStateViewEnabled(true);

    // 页面刷新
    this.setRefreshListener(() -> {
      // Load-more is turned back on because clearData may have ended it.
      this.setLoadMoreEnabled(true);
      this.deviceCheckRecordListPageInfoForm.setPageIndex(1);
      // With no handler set, a refresh only resets the page index and the old rows stay.
      if (this.loadDataHandler != null) {
        // Old rows are cleared before the request, so page 1 replaces the list instead of being
        // appended after stale rows.
        this.adapter.clear();
        this.adapter.notifyDataSetChanged();
        this.loadDataHandler.handle(this.deviceCheckRecordListPageInfoForm);
      }
    });

    // 页面加载
    this.setOnLoadMoreListener(() -> {
      // The index goes up before the handler check, e.g. from 1 to 2, so it still moves on when no
      // handler is set.
      this.deviceCheckRecordListPageInfoForm.setPageIndex(this.deviceCheckRecordListPageInfoForm.getPageIndex() + 1);
      if (this.loadDataHandler != null) {
        this.loadDataHandler.handle(this.deviceCheckRecordListPageInfoForm);
      }
    });
  }

  /**
   * 设置当前登录用户的 userCode 的值
   *
   * @param userCode 用户编码
   */
  public void setCurrLoginUserCode(String userCode) {
    this.deviceCheckRecordListPageInfoForm.setUserCode(userCode);
  }

  /**
   * 设置当前待加载记录的患者ID
   *
   * @param checkPersonId 患者ID
   */
  public void setSelectedCheckPersonId(Integer checkPersonId) {
    this.deviceCheckRecordListPageInfoForm.setCheckPersonId(checkPersonId);
  }

  /**
   * 根据指定的 checkPersonId 加载检测记录
   *
   * @param checkPersonId 需要加载检测记录的病人的ID
   */
  public void startRefresh(Integer checkPersonId) {
    // The patient id is set first, so any load started by the refresh queries this patient.
    this.deviceCheckRecordListPageInfoForm.setCheckPersonId(checkPersonId);

    super.startRefresh();
  }

  /**
   * 清空列表数据
   */
  public void clearData() {
    // Goes back to the construction defaults of patient 0 and page 1.
    this.deviceCheckRecordListPageInfoForm.setCheckPersonId(0);
    this.deviceCheckRecordListPageInfoForm.setPageIndex(1);

    this.adapter.clear();
    this.adapter.notifyDataSetChanged();

    ((TextView) this.emptyView.findViewById(R.id.text_tip)).setText("左侧列表选择一个患者查看报告");
    this.setStateView(this.emptyView);
    this.setStateViewEnabled(true);
    this.scrollToPosition(0);

    // Load-more is ended and the refresh indicator is stopped, so no pending spinner stays on the
    // cleared list.
    this.loadMoreEnd();
    this.setRefreshing(false);
  }

  /**
   * 加载数据回调
   *
   * @param list  数据
   * @param total 数据总条数
   */
  public void loadDataCallback(List<DeviceCheckAllResultVO> list, Long total) {
    // Each VO row is wrapped as CheckRecordData; an empty page gives an empty list.
    List<CheckRecordData> recordDataList = list.stream()
        .map(CheckRecordData::new)
        .collect(Collectors.toList());

    //移除下拉刷新
    this.setRefreshing(false);
    //加载 recyclerView 数据
    this.loadMoreComplete(recordDataList);

    // Emptiness is checked on all rows in the adapter, not just this page, so an empty later page
    // leaves earlier rows visible and the empty view hidden.
    if (CollectionUtils.isEmpty(this.adapter.getData())) {
      ((TextView) this.emptyView.findViewById(R.id.text_tip)).setText("未检索到检测记录");
      this.setStateView(this.emptyView);
      this.setStateViewEnabled(true);
      this.scrollToPosition(0);
    } else {
      this.setStateViewEnabled(false);
    }
  }

  /**
   * The handler does the actual fetch; only loadDataCallback or clearData stop the refresh
   * indicator afterwards.
   */
  public void setLoadDataHandler(LoadDataHandler loadDataHandler) {
    this.loadDataHandler = loadDataHandler;
  }

  //region 静态类

  public interface LoadDataHandler {
    /**
     * Gets the live query form; its page index and patient id say which page to fetch.
     */
    void handle(DeviceCheckRecordListPageInfoForm deviceCheckRecordListPageInfoForm);
  }

  //endregion
}
