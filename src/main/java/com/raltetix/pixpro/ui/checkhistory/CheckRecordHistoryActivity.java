/*
 * Shows a history screen for the logged-in user: a list of checked persons and, for whichever
 * person is selected, a paged list of that person's check records. Each list asks for pages
 * through a handler set here. The handler calls the check-history API on an IO thread and pushes
 * the rows and total, or an error view, back into the list on the main thread. Person selection
 * drives the record list through selectedCheckPersonId, which also gates the trend button and the
 * record loader. A row removal made while a report is open reaches this screen through a
 * shared-preferences entry that start clears and onResume reads and clears again.
 */
package com.raltetix.pixpro.ui.checkhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.Page;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckRecordDeleteVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckAllResultVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonListPageInfoForm;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordListPageInfoForm;
import com.raltetix.pixpro.data.model.member.MedicalExtraDTO;
import com.raltetix.pixpro.data.model.member.MemberUserInfo;
import com.raltetix.pixpro.databinding.CheckRecordHistoryActivityBinding;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.check.trend.CheckTrendActivity;
import com.raltetix.pixpro.ui.login.LoginActivity;
import com.raltetix.pixpro.utils.DeviceInfoUtil;
import com.raltetix.pixpro.utils.KeyboardUtil;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 医案记录
 */
public class CheckRecordHistoryActivity extends BaseHeadNavigationActivity<AndroidViewModel, CheckRecordHistoryActivityBinding> {

    private static final String TAG = "CheckRecordHistoryActivity";
    /**
     * Set once from the login info in onCreate and handed to both list views before either of them
     * is refreshed.
     */
    private String currLoginUserCode;
    private Context mContext;
    // 保存选择的被检人ID
    private int selectedCheckPersonId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_record_history_activity);
        // Assigned before the login check so that the expired-login dialog callback can use it to
        // start the login screen.
        mContext = this;

        MemberUserInfo memberUserInfo = DeviceInfoUtil.getLoginUserInfo();
        // Without login info the method returns after showing the dialog, so initView, the list
        // handlers and the first refresh never run.
        if (memberUserInfo == null) {
            handleLoginInfoExpired();
            return;
        }
        this.currLoginUserCode = memberUserInfo.getUserCode();

        String loginMemberMedicalExtraJSON = memberUserInfo.getMedicalExtraJson();
        MedicalExtraDTO medicalExtraDTO;
        // An empty or missing extra JSON falls back to a fresh DTO, so getPdfPassword below is
        // called on an object in both branches.
        if (StringUtils.isNotEmpty(loginMemberMedicalExtraJSON)) {
            medicalExtraDTO = new Gson().fromJson(loginMemberMedicalExtraJSON, MedicalExtraDTO.class);
        } else {
            medicalExtraDTO = new MedicalExtraDTO();
        }
        String pdfPassword = medicalExtraDTO.getPdfPassword();

        // When a PDF password is present it is shown in parentheses inside the title; otherwise
        // the plain title is used.
        setTitle(StringUtils.isNotEmpty(pdfPassword) ? ("医案记录(PDF密码" + pdfPassword + ")") : "医案记录");
        initView();
    }

    private void initView() {
        // The user code and load handler are attached before startRefresh, so the first page
        // request already goes through loadCheckPersonData.
        this.bindingView.checkPersonList.setCurrLoginUserCode(this.currLoginUserCode);
        this.bindingView.checkPersonList.setLoadDataHandler(this::loadCheckPersonData);
        // A null selection means no person is chosen: the id drops back to 0, the trend button is
        // hidden and the record list is emptied instead of queried.
        this.bindingView.checkPersonList.setOnSelectedItemListener(data -> {
            if (data != null) {
                this.selectedCheckPersonId = data.getPatientId();

                this.bindingView.btnScrollTop.setVisibility(View.GONE);
                this.bindingView.btnTrendAnalysis.setVisibility(View.VISIBLE);

                // Passing the id into startRefresh begins paging records for that person; the
                // scroll-top button is hidden because the list restarts at the top.
                this.bindingView.checkRecordList.startRefresh(this.selectedCheckPersonId);
            } else {
                this.selectedCheckPersonId = 0;

                this.bindingView.btnScrollTop.setVisibility(View.GONE);
                this.bindingView.btnTrendAnalysis.setVisibility(View.GONE);

                this.bindingView.checkRecordList.clearData();
            }
        });
        this.bindingView.checkPersonList.startRefresh();

        this.bindingView.checkRecordList.setCurrLoginUserCode(this.currLoginUserCode);
        this.bindingView.checkRecordList.setLoadDataHandler(this::loadCheckRecordData);
        this.bindingView.checkRecordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // The scroll-top button shows once the first visible row index reaches 4 and hides
                // below that, e.g. index 3 keeps it hidden and index 4 shows it.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bindingView.checkRecordList.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 4) {
                    bindingView.btnScrollTop.setVisibility(View.VISIBLE);
                } else {
                    bindingView.btnScrollTop.setVisibility(View.GONE);
                }
            }
        });

        this.bindingView.btnScrollTop.setOnClickListener(v -> {
            this.bindingView.checkRecordList.scrollToPosition(0);
        });

        this.bindingView.btnTrendAnalysis.setOnClickListener(v -> {
            // The positive-id check stops the trend screen from opening with the 0 value that
            // means no person is selected.
            if (this.selectedCheckPersonId > 0) {
                CheckTrendActivity.start(mContext, this.selectedCheckPersonId);
            }
        });
    }

    /**
     * 加载所有检测过的被检人
     */
    private void loadCheckPersonData(DeviceCheckPersonListPageInfoForm form) {
        // Called by the person list with its own page form; on success the page's rows and total
        // go back through loadDataCallback.
        Network.getCheckHistoryApi()
                .getAllCheckPerson(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Page<DeviceCheckPersonVO>>>() {
                    @Override
                    protected void bind(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void success(ResData<Page<DeviceCheckPersonVO>> resData) {
                        Page<DeviceCheckPersonVO> pageData = resData.getData();
                        bindingView.checkPersonList.loadDataCallback(pageData.getRows(), pageData.getTotal());
                    }

                    @Override
                    protected void error(BusinessException ex) {
                        Log.e(TAG, "error: ", ex);
                        // On failure the message is shown in an alert and the list switches to its
                        // error view.
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "警告", ex.getMsg(), null);
                        bindingView.checkPersonList.showErrorView();
                    }
                });
    }

    /**
     * 调用接口加载医案记录列表数据
     */
    private void loadCheckRecordData(DeviceCheckRecordListPageInfoForm form) {
        // A refresh fired while no person is selected (id 0 or below) empties the list and sends
        // no request.
        if (this.selectedCheckPersonId <= 0) {
            bindingView.checkRecordList.clearData();
            return;
        }
        Network.getCheckHistoryApi()
                .getCheckResult(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Page<DeviceCheckAllResultVO>>>() {
                    @Override
                    protected void bind(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void success(ResData<Page<DeviceCheckAllResultVO>> resData) {
                        Page<DeviceCheckAllResultVO> pageData = resData.getData();
                        bindingView.checkRecordList.loadDataCallback(pageData.getRows(), pageData.getTotal());
                    }

                    @Override
                    protected void error(BusinessException ex) {
                        Log.e(TAG, "loadCheckRecordData: ", ex);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "医案列表加载错误", ex.getMsg(), null);
                        bindingView.checkRecordList.showErrorView();
                    }
                });
    }

    private void handleLoginInfoExpired() {
        String msg = "登录信息过期，请重新登录！";
        DialogUtils.alert(this, msg, new DialogUtils.OnClickListener() {
            @Override
            public void onClick() {
                // ActivityCollector.finishAll runs first, then the login screen is started with
                // mContext, which onCreate set before the login check.
                ActivityCollector.finishAll();
                LoginActivity.start(mContext);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes to the keyboard helper and then through normal dispatch, whose
        // result is returned unchanged.
        KeyboardUtil.hideKeyboardForTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public static void start(Context context) {
        // startActivity only queues the launch, so the removal below runs before the new screen's
        // onResume reads the key, and an entry left from an earlier visit cannot remove a row on
        // first display.
        context.startActivity(new Intent(context, CheckRecordHistoryActivity.class));
        //可判断删除状态是否成功
        SPUtils.remove("CheckRecordDeleteVOKey");
    }

    /**
     * Reads the entry the adapter writes when a report is opened: a row position plus a delete
     * state. The entry is removed before parsing so it acts only once. The row at that position is
     * removed only when the stored delete state equals 1. The adapter itself writes state 0, so an
     * entry left unchanged removes nothing.
     */
    @Override
    protected void onResume() {
        //可在回调处判断是否删除成功
        String deleteVODTOString = SPUtils.getString("CheckRecordDeleteVOKey", "");
        if (StringUtils.isNotBlank(deleteVODTOString)) {
            //恢复成初始值
            SPUtils.remove("CheckRecordDeleteVOKey");

            Gson gson = new Gson();

            CheckRecordDeleteVO deleteVODTO = gson.fromJson(deleteVODTOString, CheckRecordDeleteVO.class);
            if (deleteVODTO.getDelState() == 1) {
                this.bindingView.checkRecordList.removeItem(deleteVODTO.getPosition());
            }
        }
        super.onResume();
    }
}
