/*
 * A centered popup that searches patients by a caller-given type and text and lists the matches
 * page by page. The constructor fills the query form. onCreate wires the list so that refresh goes
 * back to page 1 and load-more moves to the next page, and both then call loadPatientList.
 * loadPatientList fetches on an IO thread and hands the page to loadDataCallback on the main
 * thread. Tapping a row reports the chosen person to the listener and closes the popup. Instances
 * come from build, which registers the dialog with an XPopup builder.
 */
package com.raltetix.pixpro.ui.checkinfo;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.Page;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonListPageInfoForm;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;
import com.raltetix.pixpro.utils.dialog.CenterDialog;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class SearchPatientInfoDialog extends CenterDialog {

  private static final String TAG = "SearchPatientInfoDialog";

  /**
   * Owning activity; it serves as the alert host and keeps the request subscriptions.
   */
  private CheckInfoActivity activity;

  private MyRecyclerView patientListRecyclerView;
  private SearchPatientInfoListAdapter adapter;

  /**
   * 查询条件
   */
  private DeviceCheckPersonListPageInfoForm deviceCheckPersonListPageInfoForm;

  /**
   * 总数
   */
  private Long total;

  /**
   * 选取了当前行的通知事件
   */
  private OnSelectPatientListener onSelectPatientListener = null;

  public SearchPatientInfoDialog(CheckInfoActivity activity,
                                 String userCode,
                                 int searchType,
                                 String searchContent) {
    super(activity);

    this.activity = activity;

    // The form is filled here, so the search terms are fixed before onCreate runs; paging starts
    // at page 1 with 30 rows per page.
    this.deviceCheckPersonListPageInfoForm = new DeviceCheckPersonListPageInfoForm();
    this.deviceCheckPersonListPageInfoForm.setUserCode(userCode);
    this.deviceCheckPersonListPageInfoForm.setSearchType(searchType);
    this.deviceCheckPersonListPageInfoForm.setSearchContent(searchContent);
    this.deviceCheckPersonListPageInfoForm.setPageIndex(1);
    this.deviceCheckPersonListPageInfoForm.setPageSize(30);
  }

  @Override
  protected void onCreate() {
    super.onCreate();

    this.patientListRecyclerView = findViewById(R.id.patient_list);
    this.adapter = new SearchPatientInfoListAdapter(getContext());
    // A row tap passes on the underlying person, not the wrapper, and the popup closes even when
    // no listener is set.
    this.adapter.setOnSelectItemListener(new SearchPatientInfoListAdapter.OnSelectItemListener() {
      @Override
      public void onSelect(SearchPatientData item) {
        if (SearchPatientInfoDialog.this.onSelectPatientListener != null) {
          SearchPatientInfoDialog.this.onSelectPatientListener.onSelect(item.getCheckPerson());
        }

        // 关闭当前弹窗
        SearchPatientInfoDialog.this.dismiss();
      }
    });
    this.patientListRecyclerView.setAdapter(this.adapter);
    this.patientListRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
    this.patientListRecyclerView.setRefreshEnabled(true);
    this.patientListRecyclerView.setLoadMoreEnabled(true);

    // 空视图
    View emptyView = LayoutInflater.from(getContext())
        .inflate(R.layout.base_recycler_empty_view, this.patientListRecyclerView, false);
    ((TextView) emptyView.findViewById(R.id.text_tip)).setText("未检索到患者信息");
    // The empty view is inflated against the list itself, without attaching it, and is enabled
    // until loadDataCallback finds rows.
    this.patientListRecyclerView.setStateView(emptyView);
    this.patientListRecyclerView.setStateViewEnabled(true);

    // 页面刷新
    this.patientListRecyclerView.setRefreshListener(new MyRecyclerView.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // 回到第一页
        SearchPatientInfoDialog.this.deviceCheckPersonListPageInfoForm.setPageIndex(1);

        // Old rows are cleared so that page 1 replaces the list instead of extending it.
        SearchPatientInfoDialog.this.adapter.clear();
        SearchPatientInfoDialog.this.adapter.notifyDataSetChanged();

        SearchPatientInfoDialog.this.loadPatientList();
      }
    });

    // 页面加载
    this.patientListRecyclerView.setLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // The page moves up by one before the fetch, e.g. from 1 to 2 after the first load;
        // loadPatientList reads the form right afterwards.
        SearchPatientInfoDialog.this.deviceCheckPersonListPageInfoForm
            .setPageIndex(SearchPatientInfoDialog.this.deviceCheckPersonListPageInfoForm.getPageIndex() + 1);

        SearchPatientInfoDialog.this.loadPatientList();
      }
    });
    // The list's refresh is started as soon as it is built, so the first page goes through the
    // same path as a pull-to-refresh.
    this.patientListRecyclerView.startRefresh();
  }

  /**
   * 根据检索条件查询患者信息
   */
  private void loadPatientList() {
    // 获取所有检测过的人员列表
    Network.getCheckHistoryApi()
        .getAllCheckPerson(this.deviceCheckPersonListPageInfoForm)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseCallback<ResData<Page<DeviceCheckPersonVO>>>() {
          @Override
          protected void bind(Disposable disposable) {
            // The subscription is registered with the activity, not with this dialog.
            SearchPatientInfoDialog.this.activity.addDisposable(disposable);
          }

          @Override
          protected void success(ResData<Page<DeviceCheckPersonVO>> data) {
            // The page carries both the rows and the total count, and both are passed on
            // unchanged.
            Page<DeviceCheckPersonVO> pageData = data.getData();
            SearchPatientInfoDialog.this.loadDataCallback(pageData.getRows(), pageData.getTotal());
          }

          @Override
          protected void error(BusinessException exception) {
            Log.e(TAG, "loadPatientList: ", exception);
            // On failure, an error alert shows the server message and the list switches to its
            // error view; the page index stays where load-more left it.
            DialogUtils.alert(SearchPatientInfoDialog.this.activity,
                DialogUtils.alert_type_error,
                "患者列表加载错误",
                exception.getMsg(),
                null);
            SearchPatientInfoDialog.this.patientListRecyclerView.showErrorView();
          }
        });
  }

  /**
   * 加载数据回调
   *
   * @param list  数据
   * @param total 数据总条数
   */
  public void loadDataCallback(List<DeviceCheckPersonVO> list, Long total) {
    this.total = total;

    // Each person is wrapped, so the avatar URL and name letter are worked out once per row.
    List<SearchPatientData> patientDataList = list.stream()
        .map(SearchPatientData::new)
        .collect(Collectors.toList());

    // 移除下拉刷新
    this.patientListRecyclerView.setRefreshing(false);
    // 加载 recyclerView 数据
    this.patientListRecyclerView.loadMoreComplete(patientDataList);

    // 处理空视图
    if (CollectionUtils.isEmpty(this.adapter.getData())) {
      // Emptiness is based on all rows in the adapter, so an empty later page leaves earlier
      // results on screen.
      this.patientListRecyclerView.setStateViewEnabled(true);
      this.patientListRecyclerView.scrollToPosition(0);
    } else {
      this.patientListRecyclerView.setStateViewEnabled(false);
    }
  }

  /**
   * 选取了当前行的通知事件
   *
   * @param onSelectPatientListener 选取了当前行的通知事件
   */
  public void setOnSelectPatientListener(OnSelectPatientListener onSelectPatientListener) {
    this.onSelectPatientListener = onSelectPatientListener;
  }

  /**
   * 构造弹窗对象实例
   *
   * @param activity      页面
   * @param userCode      用户编码
   * @param searchType    查询类型
   * @param searchContent 检索条件
   * @return 当前弹窗对象
   */
  public static SearchPatientInfoDialog build(CheckInfoActivity activity,
                                              String userCode,
                                              int searchType,
                                              String searchContent) {
    SearchPatientInfoDialog searchPatientInfoDialog =
        new SearchPatientInfoDialog(activity,
            userCode,
            searchType,
            searchContent);
    // asCustom hands back the popup it was given, typed as its base class, which is why the result
    // is cast back.
    return (SearchPatientInfoDialog) new XPopup.Builder(activity).asCustom(searchPatientInfoDialog);
  }

  //region 静态类

  public interface OnSelectPatientListener {
    void onSelect(DeviceCheckPersonVO deviceCheckPersonVO);
  }

  //endregion

  //region 重写方法

  @Override
  protected int getImplLayoutId() {
    // Layout used as the popup body; it must contain the patient_list view that onCreate looks up.
    return R.layout.check_info_input_search_patient_info_dialog;
  }

  //endregion
}
