/*
 * Shows paged operation logs and switches between user logs and system logs. onCreate requires a
 * cached logged-in user; without one it shows an expiry alert instead of building the list.
 * LogRecordListView owns the paging form and calls loadLogData whenever it refreshes or loads
 * more. loadLogData stamps the current log type, fetches one page from the setting API and hands
 * the rows and total back to the view. On failure it shows an alert and rolls back the page index.
 */
package com.raltetix.pixpro.ui.settings.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.Page;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.data.model.setting.OperationListPageInfoForm;
import com.raltetix.pixpro.data.model.setting.OperationLogVO;
import com.raltetix.pixpro.databinding.LogRecordActivityBinding;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogRecordActivity extends BaseHeadNavigationActivity<AndroidViewModel, LogRecordActivityBinding> {
    private static final String TAG = "LogRecordActivity";

    // 日志查询类型（1：用户日志 2：系统日志）
    private int searchType = 1;
    // 当前登录用户的编码
    private String currLoginUserCode;

    private Context mContext;

    /**
     * Subscription of the newest log request, kept so the next request can dispose of it.
     */
    private Disposable loadDisposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_record_activity);
        mContext = this;

        MemberUserInfo user = DeviceInfoUtil.getLoginUserInfo();
        if (user == null) {
            // Returning here skips initView, so no load handler is set and no request is ever
            // made.
            handleLoginInfoExpired();
            return;
        }
        currLoginUserCode = user.getUserCode();

        initView();
    }

    private void initView() {
        setTitle("用户日志");

        // clearData empties the rows and stops any refresh before startRefresh. The view's refresh
        // listener then resets the page to 1 and calls loadLogData, which reads the new
        // searchType.
        bindingView.wrapLogUser.setOnClickListener(v -> {
            searchType = 1;
            setTitle("用户日志");
            bindingView.logRecord.clearData();
            bindingView.logRecord.startRefresh();
        });

        bindingView.wrapLogSystem.setOnClickListener(v -> {
            searchType = 2;
            setTitle("系统日志");
            bindingView.logRecord.clearData();
            bindingView.logRecord.startRefresh();
        });

        // Set before the first startRefresh below so that the first request already carries the
        // user code.
        bindingView.logRecord.setCurrLoginUserCode(currLoginUserCode);

        bindingView.logRecord.setLoadDataHandler(this::loadLogData);

        bindingView.logRecord.startRefresh();
    }

    /**
     * The form is the list view's own shared instance. setSearchType and the page rollback on
     * error change it for every later request too.
     */
    private void loadLogData(OperationListPageInfoForm form) {
        form.setSearchType(searchType);
        // A request still in flight belongs to the list being replaced, so its rows are dropped.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        Network.getSettingApi()
                .logRecordList(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Page<OperationLogVO>>>() {

                    @Override
                    protected void bind(Disposable disposable) {
                        // Stored for cancellation by the next call and also registered with the
                        // base activity.
                        loadDisposable = disposable;
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<Page<OperationLogVO>> data) {
                        Page<OperationLogVO> page = data.getData();
                        // The total is stored by the view, and the rows go to its load-more
                        // completion.
                        bindingView.logRecord.loadDataCallback(page.getRows(), page.getTotal());
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "loadLogData: ", e);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "日志数据加载错误", e.getMsg(), null);
                        // Stops the refresh spinner whether the failed request was the first page
                        // or a later one.
                        bindingView.logRecord.endRefresh();
                        // A failed next page is asked for again on retry.
                        if (form.getPageIndex() > 1) {
                            // If page 3 fails, the index is set back to 2, so the next load-more
                            // raises it to 3 again.
                            form.setPageIndex(form.getPageIndex() - 1);
                            bindingView.logRecord.loadMoreFail();
                        }
                    }
                });
    }

    private void handleLoginInfoExpired() {
        // The screen stays open with no list until the alert is confirmed. Confirming finishes all
        // tracked activities and opens the login screen.
        DialogUtils.alert(mContext, "登录信息过期，请重新登录！", () -> {
            ActivityCollector.finishAll();
            LoginActivity.start(mContext);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through the keyboard helper first and then goes to the normal
        // dispatch.
        KeyboardUtil.hideKeyboardForTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

}
