/*
 * Shows the app's release history for CommonConstant.APPLICATION_ID as a refreshable list, with a
 * detail panel for one record. Each refresh runs loadList, which fetches the records on an io
 * thread. It flags the first record when its version code is above the installed one, fills the
 * panel with that record, and hands the list to the recycler view. Tapping a row refills the panel
 * through showVersionInfo, whose download button works only for a flagged record and opens the apk
 * address in a browser. loadLatestVersion repeats the version comparison against a single
 * newest-version lookup and answers with a confirm dialog or a toast.
 */
package com.raltetix.pixpro.ui.settings.version;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.VersionRecord;
import com.raltetix.pixpro.data.model.setting.DeviceVersionVO;
import com.raltetix.pixpro.databinding.ActivityVersionRecordBinding;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.DeviceVersionUtil;
import com.raltetix.pixpro.utils.ToastUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VersionRecordActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityVersionRecordBinding> {

    private static final String TAG = "VersionRecordActivity";
    private Context mContext;

    private VersionRecordListAdapter listAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, VersionRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_record);

        // Kept as the Context for inflation, version lookups and dialogs, because the network
        // callbacks run later on the main thread and need it.
        mContext = this;
        setTitle("版本更新记录");

        initView();
    }

    /**
     * The list has pull-to-refresh but no paging, so loadList fetches the whole history in one
     * request.
     */
    private void initView() {
        listAdapter = new VersionRecordListAdapter();
        bindingView.recyclerVersionRecordList.setAdapter(listAdapter);
        bindingView.recyclerVersionRecordList.setLoadMoreEnabled(false);
        bindingView.recyclerVersionRecordList.setRefreshEnabled(true);

        // 空视图
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.base_recycler_empty_view, bindingView.recyclerVersionRecordList, false);
        TextView tipText = emptyView.findViewById(R.id.text_tip);
        tipText.setText("未检索到版本更新记录");
        bindingView.recyclerVersionRecordList.setStateView(emptyView);
        bindingView.recyclerVersionRecordList.setStateViewEnabled(true);

        bindingView.recyclerVersionRecordList.setOnItemClickListener((view, position) -> {
            // getItemData can throw IndexOutOfBoundsException for a position outside the adapter's
            // current data. The exception is only logged, and the panel keeps what it showed.
            try {
                VersionRecord itemData = listAdapter.getItemData(position);
                showVersionInfo(itemData);
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                LogUtil.e(TAG, "OnItemClickListener.onClick: ", indexOutOfBoundsException);
            }
        });
        // The refresh listener is set before startRefresh, so the refresh started here has
        // loadList to run.
        bindingView.recyclerVersionRecordList.setRefreshListener(this::loadList);
        bindingView.recyclerVersionRecordList.startRefresh();
    }

    /**
     * Requests the records on an io thread and handles the result on the main thread, where the
     * view and dialog calls below are allowed.
     */
    private void loadList() {
        Network.getSettingApi().recordList(CommonConstant.APPLICATION_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<VersionRecord>>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        // The subscription is handed to the inherited addDisposable rather than
                        // held in this activity.
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<List<VersionRecord>> resData) {
                        List<VersionRecord> list = resData.getData();

                        // On a null or empty list the refresh ends and an alert is shown.
                        // refreshComplete is not called, so the list keeps whatever it showed before.
                        if (CollectionUtils.isEmpty(list)) {
                            LogUtil.d(TAG, "版本更新记录为空");
                            bindingView.recyclerVersionRecordList.setRefreshing(false);
                            DialogUtils.alert(mContext, DialogUtils.alert_type_warn, "提示", "版本更新记录为空", null);
                            return;
                        }

                        // Runs before showVersionInfo and refreshComplete, so both the panel and
                        // the row see the newer-than-current flag on the first record.
                        handleLatestVersion(list);

                        // The panel opens on the first record, the only one that can carry the
                        // flag, so a pending update shows its download button without a tap.
                        showVersionInfo(list.get(0));

                        bindingView.recyclerVersionRecordList.refreshComplete(list);
                    }

                    @Override
                    protected void error(BusinessException e) {
                        Log.e(TAG, "error: loadList", e);
                        // The refresh indicator is stopped on failure as well, and the server's
                        // message is shown in an error dialog.
                        bindingView.recyclerVersionRecordList.setRefreshing(false);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "版本记录加载失败", e.getMsg(), null);
                    }
                });
    }

    /**
     * Only the first record is compared, so the list is taken as newest first and no other record
     * is ever flagged. Both codes must be positive. For example, installed 12 and first record 15
     * sets the flag, while installed 0, or equal codes, leave it unset.
     */
    private void handleLatestVersion(List<VersionRecord> list) {
        int versionCode = DeviceVersionUtil.getVersionCode(mContext);
        int newVersionCode = list.get(0).getVersionCode();

        if (versionCode > 0 && newVersionCode > 0 && newVersionCode > versionCode) {
            list.get(0).setNewerThanCurrent(true);
        }
    }

    /**
     * Fills the panel from one record, with an empty date when there is no publish time. Both
     * branches set the tag, the button and its listener. So moving from a flagged record to an
     * older one hides the button and drops the listener bound to the old apk address. INVISIBLE
     * keeps the space of the hidden views in the layout.
     */
    private void showVersionInfo(VersionRecord record) {
        bindingView.txtVersionName.setText(record.getVersionName());
        bindingView.txtDescription.setText(record.getDescription());
        bindingView.txtPublishTime.setText(record.getPublishTime() != null ? DateUtils.getStringDateShort(record.getPublishTime()) : "");

        if (record.isNewerThanCurrent()) {
            bindingView.imgNewTag.setVisibility(View.VISIBLE);

            bindingView.btnDownload.setOnClickListener(v -> gotoBrowser(record.getApkUrl()));
            bindingView.btnDownload.setVisibility(View.VISIBLE);
        } else {
            bindingView.imgNewTag.setVisibility(View.INVISIBLE);
            bindingView.btnDownload.setOnClickListener(null);
            bindingView.btnDownload.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks for the newest published version and applies the same rule as handleLatestVersion. A
     * positive, higher code opens a confirm dialog that leads to the browser, and anything else
     * gives a toast. A null payload is logged and toasted instead.
     */
    private void loadLatestVersion() {
        Network.getSettingApi().findNewestVersion(CommonConstant.APPLICATION_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<DeviceVersionVO>>() {
                    @Override
                    protected void success(ResData<DeviceVersionVO> resData) {
                        DeviceVersionVO latestVersion = resData.getData();

                        if (latestVersion == null) {
                            String msg = "未获得到版本信息！";
                            LogUtil.e(TAG, msg);
                            ToastUtil.showToast(msg);
                            return;
                        }

                        int versionCode = DeviceVersionUtil.getVersionCode(mContext);

                        if (versionCode > 0 && latestVersion.getVersionCode() > 0 && latestVersion.getVersionCode() > versionCode) {
                            DialogUtils.confirm(mContext, "检查到新的版本，是否前往下载？", () -> gotoBrowser(latestVersion.getApkUrl()));
                        } else {
                            ToastUtil.showToast("当前为最新版本");
                        }
                    }

                    @Override
                    protected void error(BusinessException exception) {
                        Log.e(TAG, "loadLatestVersion: ", exception);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "版本信息加载错误", exception.getMsg(), null);
                    }
                });
    }

    /**
     * 前往下载页面
     * @param url path
     */
    private void gotoBrowser(String url) {
        // Keeps only the text before the first '?', so 'a/app.apk?t=1' becomes 'a/app.apk'. The
        // ACTION_VIEW intent then lets the system choose an app to open that address.
        String realUrl = url.split("\\?")[0];

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(realUrl));
        startActivity(intent);
    }
}
