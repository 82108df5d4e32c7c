/*
 * Shows the recycle-bin screen. It reads the logged-in user and puts any PDF password from that
 * user's medical extra JSON into the title. It then gives the user code and a loader to the list
 * view and starts a refresh. The list view calls loadCheckRecordData with its own page form, and
 * results or failures go back into that view. If no user is logged in, setup stops and the user is
 * sent to login instead.
 */
package com.raltetix.pixpro.ui.settings.recycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.Page;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.data.model.member.MedicalExtraDTO;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.databinding.RecycleRecordActivityBinding;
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

import org.apache.commons.lang3.StringUtils;

public class RecycleRecordActivity extends BaseHeadNavigationActivity<AndroidViewModel, RecycleRecordActivityBinding> {

    private static final String TAG = "RecycleRecordActivity";

    // 上下文
    private Context mContext;

    /**
     * Copied into the list view's query form by initView, so every page request is scoped to this
     * user.
     */
    private String currLoginUserCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecycleRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_record_activity);
        this.mContext = this;

        MemberUserInfo loginUserInfo = DeviceInfoUtil.getLoginUserInfo();

        // Returning here skips initView, so no loader is set and no request is ever sent without a
        // user.
        if (loginUserInfo == null) {
            handleLoginInfoExpired();
            return;
        }

        currLoginUserCode = loginUserInfo.getUserCode();

        // 获取PDF密码
        String medicalExtraJson = loginUserInfo.getMedicalExtraJson();
        // An empty JSON string falls back to a fresh DTO rather than being parsed. In that case a
        // blank password gives the plain title.
        MedicalExtraDTO medicalExtraDTO = StringUtils.isNotEmpty(medicalExtraJson)?new Gson().fromJson(medicalExtraJson,
                MedicalExtraDTO.class): new MedicalExtraDTO();
        String pdfPassword = medicalExtraDTO.getPdfPassword();
        setTitle(StringUtils.isNotEmpty(pdfPassword)? "回收站(PDF密码" + pdfPassword + ")": "回收站");

        initView();
    }

    private void initView() {
        bindingView.recycleRecord.setCurrLoginUserCode(currLoginUserCode);
        // The list view calls this handler on refresh and on load-more, each time passing the same
        // form instance it keeps.
        bindingView.recycleRecord.setLoadDataHandler(this::loadCheckRecordData);

        // The first load starts here. The refresh listener resets the form to page 1 and calls the
        // handler set just above.
        bindingView.recycleRecord.startRefresh();
    }

    /**
     * 从服务端加载检测记录数据
     * @param form 表单数据
     */
    private void loadCheckRecordData(DeviceCheckRecordListPageInfoForm form) {
        // The request runs on the IO scheduler, and the callbacks run on the main thread because
        // they touch views.
        Network.getCheckHistoryApi().getCheckResult(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Page<DeviceCheckAllResultVO>>>() {
                    @Override
                    protected void bind(Disposable d) {
                        // Registered with the base activity so the request can be tied to this
                        // screen's lifecycle.
                        addDisposable(d);
                    }

                    @Override
                    protected void success(ResData<Page<DeviceCheckAllResultVO>> res) {
                        Page<DeviceCheckAllResultVO> page = res.getData();
                        // Hands over the page rows and the server total. The view converts,
                        // appends and ends the refresh spinner.
                        bindingView.recycleRecord.loadDataCallback(page.getRows(), page.getTotal());
                    }

                    @Override
                    protected void error(BusinessException e) {
                        // The spinner is stopped for any failure, whether it came from a refresh
                        // or a load-more.
                        bindingView.recycleRecord.endRefresh();
                        // A failed next page is asked for again on retry.
                        if (form.getPageIndex() > 1) {
                            // This rolls back the shared form. Example: load-more raised the page
                            // to 3 and the call failed, so it goes back to 2, and the next
                            // load-more asks for 3 again. Page 1 is never lowered.
                            form.setPageIndex(form.getPageIndex() - 1);
                            bindingView.recycleRecord.loadMoreFail();
                        }

                        Log.e(TAG, "loadCheckRecordData: ", e);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "回收站数据加载错误", e.getMsg(), null);
                    }
                });
    }

    private void handleLoginInfoExpired() {
        // On confirm, all open activities are closed before the login screen starts, so the user
        // cannot go back to a screen with no user.
        DialogUtils.alert(mContext, "登录信息过期，请重新登录！", () -> {
            ActivityCollector.finishAll();
            LoginActivity.start(mContext);
        });
    }

    // 隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden first, and the event is then passed on unchanged, so touches
        // still reach the views.
        KeyboardUtil.hideKeyboardForTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
