/*
 * Shows one tongue check report: it loads the result by id, fills in patient details, the tongue
 * photos and processed analysis images, the health state, advice plans and trend charts, and lets
 * the user delete the record. onCreate builds the sidebar and starts initCheckResult. When that
 * request succeeds it sets the shared fields checkRecord, checkResult, checkPerson,
 * historyCheckResultVOList, lastCheckResult and treatPlanList, then dealData starts the inquiry
 * and chart requests and fills the page through initView. Those later callbacks run on the main
 * thread, so they read the fields set by initView. Sidebar offsets are measured again from the
 * laid-out views each time they are needed.
 */
package com.raltetix.pixpro.ui.check.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;

import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CharacterChart;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.CharacterData;
import com.raltetix.pixpro.data.model.check.CheckAllResult;
import com.raltetix.pixpro.data.model.check.CheckPerson;
import com.raltetix.pixpro.data.model.check.CheckRecord;
import com.raltetix.pixpro.data.model.check.CheckRecordDeleteVO;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.data.model.check.TreatPlan;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionVO;
import com.raltetix.pixpro.databinding.CheckReportActivityBinding;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportChartDrawerPopupView;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportTongueCharacterDrawerPopupView;
import com.raltetix.pixpro.ui.check.report.view.CheckReportSidebarItemView;
import com.raltetix.pixpro.ui.check.report.view.chart.ChartConstant;
import com.raltetix.pixpro.ui.check.trend.CheckTrendActivity;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.PCMAudioPlayer;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.ToastUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.image.ImageUtils;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.popup.BaseDrawerView;
import com.raltetix.pixpro.utils.popup.BaseFullScreenView;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckReportActivity extends BaseActivity<AndroidViewModel> {

    private static final String TAG = "CheckReportActivity";
    /**
     * Report preview address, with the r query parameter left open so a caller can append its
     * value.
     */
    public static final String QR_CODE_URL = CommonConstant.BASE_URL + "h5/medical/pdfPreview?r=";

    /**
     * Shown from onCreate, and dismissed when the main result request either succeeds or fails.
     */
    private LoadingDialog initLoading;
    private CheckReportActivityBinding bindingView;
    // 选择的医案
    private int resultId;
    private Context mContext;
    private CheckPerson checkPerson;
    private CheckRecord checkRecord;
    // 当前选择的检测结果
    private CheckResult checkResult;
    /**
     * Stays null until initMainPerformance finds at least one answered question; until then
     * healthInter is given null.
     */
    private String inquiryMainPerformance;
    /**
     * Filled in by initView with the result's symptom name, or with its constitution names when
     * the symptom name is blank.
     */
    private String symptomName;
    /**
     * When true, the close button and a successful delete only finish this screen; otherwise they
     * clear every activity and open the home screen.
     */
    private boolean showBack;
    private CheckAllResult checkAllResult;
    /**
     * Never null once loaded, because a missing list becomes empty; charts are built from its last
     * element back to its first.
     */
    private List<CheckResult> historyCheckResultVOList;
    // 上次检测数据
    private CheckResult lastCheckResult;
    private CharacterChart characterChart;

    // 调理方案(返回的原始数据)
     private List<TreatPlan> treatPlanList;

    private int lastCharacterIndex = -1;
    private int lastPlanIndex = -1;
    /**
     * The chart the chart drawer was last built for; the popup is rebuilt only when a different
     * chart is tapped.
     */
    private int lastChartIndex = -1;
    /**
     * Index of the highlighted sidebar child; starts at 0 to match the changeColor(0) call in
     * onCreate.
     */
    private int selectIndex = 0;
    /**
     * Five sidebar entries in the same order as the sidebar children and as the offsets assigned
     * in initScrollY.
     */
    private List<Item> itemList;
    private BaseDrawerView tongueCharacterDrawerView;
    private BaseFullScreenView chartDrawerView;
    private BaseDrawerView treatPlanDrawerView;

    /**
     * Constitution curves from the chart response; a curve's position in this list is used as its
     * y value in the third chart.
     */
    private List<CharacterCurve> constitutionArrayNew;
    /**
     * Set to 2 when the result has a symptom name and to 1 otherwise, then passed to healthInter.
     */
    private int constitutionType;
    private BaseDrawerView healthStateDrawerView;
    /**
     * Advice tab label currently styled as selected, so changeAdviceSelect can reset it.
     */
    private TextView lastAdviceSelect;

    /**
     * Always added to the shape names sent by getCharacterNames, whatever the result itself
     * contains.
     */
    private String[] specialArray = {"点刺","瘀点","瘀斑","裂纹","齿痕"};
    /**
     * Always added with the -boluo suffix by getCharacterNames for every result that is not null.
     */
    private String[] boluo = {"剥落","无苔","少苔"};

    /**
     * Puts the two extras that onCreate reads back; a missing resultId is read back as 0.
     */
    public static void start(Context context, Integer resultId, boolean showBack) {
        Intent intent = new Intent(context, CheckReportActivity.class);
        intent.putExtra("resultId", resultId);
        intent.putExtra("showBack", showBack);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.check_report_activity);
        mContext = this;
        // The content stays hidden until initCheckResult succeeds, so half-filled views are never
        // visible.
        bindingView.layout.setVisibility(View.GONE);
        initLoading = DialogUtils.loading(this, "加载中");
        Intent intent = getIntent();
        resultId = intent.getIntExtra("resultId", 0);
        showBack = intent.getBooleanExtra("showBack", false);
        // Back mode only finishes this screen. Close mode clears every activity in
        // ActivityCollector, opens home, and also plays the report audio asset.
        if(showBack) {
            bindingView.close.setText("返回");
            bindingView.closeLayout.setOnClickListener((view) -> {
                finishAfterTransition();
            });
        }else {
            bindingView.close.setText("关闭");
            bindingView.closeLayout.setOnClickListener((view) -> {
                ActivityCollector.finishAll();
                HomeActivity.start(this);
            });

            PCMAudioPlayer.getInstance().playAssets(mContext, "view_report.pcm");
        }
        // Runs asynchronously; the sidebar is built and item 0 highlighted straight away, before
        // any report data exists.
        initCheckResult();

        initSideBar();
        changeColor(0);
        // 滚动停止后根据位置切换侧边栏选中项
        final View.OnTouchListener scrollStopListener = new View.OnTouchListener() {
            // Used as the message what code, so the handler only reacts to messages this listener
            // posted.
            private int touchEventId = -9983761;
            private int lastY = 0;
            // Created during onCreate on the main thread, so messages are handled on the UI
            // thread, where reading scroll values is allowed.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        if (lastY == scrollView.getScrollY()) {
                            handleStop(scrollView);
                        } else {
                            // Still moving: check again in 50 ms, and remember this position for
                            // the next comparison.
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 50);
                            lastY = scrollView.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 50);
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls and
                // flings normally.
                return false;
            }

            // Measures the offsets again, then picks the last section whose top lies strictly
            // above scrollY. With offsets 0, 800, 1500, 2100 and 2600, a scrollY of 1600 selects
            // index 2. At scrollY 0 no offset passes, so the highlight is left as it is.
            private void handleStop(Object view) {
                initScrollY();
                int scrollY = ((ScrollView) view).getScrollY();
                int currIndex = -1;
                for (int i = 0; i < itemList.size(); i++) {
                    if (scrollY > itemList.get(i).getScrollY()) {
                        currIndex = i;
                    }
                }
                if (currIndex > -1 && selectIndex != currIndex) {
                    changeColor(currIndex);
                }
            }
        };
        bindingView.scroll.setOnTouchListener(scrollStopListener);
    }

    /**
     * Creates one sidebar view per item. A click highlights that item, measures the offsets again
     * and scrolls to the item's section.
     */
    private void initSideBar() {
        itemList = new ArrayList<>();
        itemList.add(new Item(R.drawable.ic_person_info, R.string.collection_into));
        itemList.add(new Item(R.drawable.ic_person_info, R.string.tongue_character));
        itemList.add(new Item(R.drawable.ic_person_info, R.string.health_state));
        itemList.add(new Item(R.drawable.ic_advice, R.string.advice));
        itemList.add(new Item(R.drawable.ic_trend_anylysis, R.string.trend_analysis));
        for (int i = 0; i < itemList.size(); i++) {
            Item item = itemList.get(i);

            CheckReportSidebarItemView view = new CheckReportSidebarItemView(this);
            view.setItemIcon(item.getItemIcon());
            view.setItemText(item.getItemString());
            bindingView.sidebar.addView(view);
            // Copied into a final local so each click lambda captures its own position rather than
            // the loop variable.
            final int index = i;
            view.setOnSidebarItemClickListener(() -> {
                changeColor(index);
                initScrollY();
                scrollViewTo(item.getScrollY());
            });
        }
    }

    /**
     * Offsets are read on demand because the view tops are only known after layout and data
     * loading. Each header's top is relative to its parent, and the top of the tongue section's
     * parent is added to every one, so the values are right only while all these headers share
     * that parent.
     */
    private void initScrollY() {
        //相对于scrollView的top
        int scrollTop = ((ViewGroup) bindingView.tongueCharacterLayout.getParent()).getTop();
        itemList.get(0).setScrollY(0);
        itemList.get(1).setScrollY(bindingView.tongueCharacterLayout.getTop() + scrollTop);
        itemList.get(2).setScrollY(bindingView.healthStateHeader.getTop() + scrollTop);
        itemList.get(3).setScrollY(bindingView.advicePlanHeader.getTop() + scrollTop);
        itemList.get(4).setScrollY(bindingView.trendHeader.getTop() + scrollTop);
    }

    /**
     * Resets the previously selected child and styles the new one. selectIndex only moves when a
     * child exists at tab. Both text colours are white, so only the background changes.
     */
    private void changeColor(int tab) {
        int initBackground = CommonUtils.getColor(R.color.colorBlue);
        Drawable selectBackground = CommonUtils.getDrawable(R.drawable.sideber_item_select_bg);
        int fontInitColor = CommonUtils.getColor(R.color.white);
        int fontSelectColor = CommonUtils.getColor(R.color.white);
        if (selectIndex >= 0) {
            CheckReportSidebarItemView viewGroup = ((CheckReportSidebarItemView) bindingView.sidebar.getChildAt(selectIndex));
            if (viewGroup != null) {
                viewGroup.initColor(initBackground, fontInitColor);
            }
        }
        CheckReportSidebarItemView viewGroup = ((CheckReportSidebarItemView) bindingView.sidebar.getChildAt(tab));
        if (viewGroup != null) {
            viewGroup.changeColor(selectBackground, fontSelectColor);
            selectIndex = tab;
        }
    }

    private void scrollViewTo(int y) {
        // An offset of 0 uses fullScroll, which jumps to the very top; any other offset scrolls
        // there smoothly.
        if (y == 0) {
            bindingView.scroll.fullScroll(ScrollView.FOCUS_UP);
        } else {
            bindingView.scroll.smoothScrollTo(0, y);
        }
    }

    /**
     * 初始化当前选择的检测结果
     */
    private void initCheckResult() {
        // Loads the selected result together with its record, person and history. Every other
        // request and view setup here depends on the fields this callback sets.
        Network.getCheckApi().findWithLastData(resultId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseCallback<ResData<CheckAllResult>>() {
            @Override
            protected void success(ResData<CheckAllResult> data) {
                bindingView.layout.setVisibility(View.VISIBLE);
                initLoading.dismiss();
                // 当前选择的结果
                checkAllResult = data.getData();
                checkRecord = checkAllResult.getCheckRecordVO();
                checkResult = checkAllResult.getCheckResultVO();
                checkPerson = checkAllResult.getCheckPersonVO();
                Gson gson = new Gson();
                // treatPlan is a JSON string; Gson returns null for a null string, so
                // treatPlanList can be null, and showPlanDrawer checks for that.
                treatPlanList = gson.fromJson(checkResult.getTreatPlan(),new TypeToken<List<TreatPlan>>() {}.getType());
                if(checkAllResult.getHistoryCheckResultVOList() != null) {
                    historyCheckResultVOList = checkAllResult.getHistoryCheckResultVOList();
                }else {
                    historyCheckResultVOList = new ArrayList<>();
                }
                // Index 1 is used as the previous check, so with a single history entry there is
                // no comparison data.
                if(historyCheckResultVOList.size() > 1) {
                    lastCheckResult = historyCheckResultVOList.get(1);
                }
                dealData();
            }

            @Override
            protected void error(BusinessException be) {
                Log.e(TAG, "initCheckResult: ", be);
                DialogUtils.alert(mContext,DialogUtils.alert_type_error,"报告数据加载错误",be.getMsg(),null);
                initLoading.dismiss();
            }
        });

    }

    /**
     * Starts two network requests and then runs initView synchronously. Their callbacks are
     * delivered on the main thread after this call returns, so symptomName and constitutionType
     * are already set when they run.
     */
    public void dealData() {
        initMainPerformance();
        initCharacterChart();
        initView();
    }

    /**
     * Requests chart metadata with fixed arguments, replaces the tongue and moss curves with the
     * local lists, and then draws the trend charts.
     */
    private void initCharacterChart() {
        Network.getCharacterApi().getCharacter(0, "C99.D99").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseCallback<ResData<CharacterChart>>() {
            @Override
            protected void success(ResData<CharacterChart> data) {
                characterChart = data.getData();
                changeToFixedData(characterChart);
                initChartView();
            }

            @Override
            protected void error(BusinessException be) {
                Log.e(TAG, "initCharacterChart: ", be );
                DialogUtils.alert(mContext,DialogUtils.alert_type_error,"图表数据加载错误",be.getMsg(),null);
            }
        });
    }

    /**
     * The sort numbers here are what the history results' curve sorts are matched against. The
     * tongue list has no sort 1, and the moss list starts at 1, which leaves 0 for the extra curve
     * that initChartView puts in front.
     */
    private void changeToFixedData(CharacterChart characterChart) {
        List<CharacterCurve> colorOfTongueCurves = new ArrayList<>();
        colorOfTongueCurves.add(new CharacterCurve(0,"淡白舌"));
        colorOfTongueCurves.add(new CharacterCurve(2,"淡红舌"));
        colorOfTongueCurves.add(new CharacterCurve(3,"红舌"));
        colorOfTongueCurves.add(new CharacterCurve(4,"绛舌"));
        colorOfTongueCurves.add(new CharacterCurve(5,"青紫舌"));

        List<CharacterCurve> colorOfMossCurves = new ArrayList<>();
        colorOfMossCurves.add(new CharacterCurve(1,"白苔"));
        colorOfMossCurves.add(new CharacterCurve(2,"淡黄苔"));
        colorOfMossCurves.add(new CharacterCurve(3,"黄苔"));
        colorOfMossCurves.add(new CharacterCurve(4,"焦黄苔"));
        colorOfMossCurves.add(new CharacterCurve(5,"灰黑苔"));

        characterChart.setColorOfTongueCurves(colorOfTongueCurves);
        characterChart.setColorOfMossCurves(colorOfMossCurves);
    }

    private void initChartView() {

        // With no history at all, the whole trend section is hidden and no chart listeners are
        // set.
        if (historyCheckResultVOList.size() > 0) {
            bindingView.lineChart1.showFullScreen();
            List<LineChartData> lineChartDataArray = initLineData(1);
            initColorOfTongueData(lineChartDataArray);
            bindingView.lineChart1.setData(lineChartDataArray,characterChart.getColorOfTongueCurves(), "舌色趋势分析",ChartConstant.TOP_TITLE);

            // Moss chart curves are sort 0 followed by the fixed moss curves, so a moss value of 0
            // is drawn on its own row.
            List<CharacterCurve> moreColor = new ArrayList<>();
            moreColor.add(new CharacterCurve(0,"无苔,少苔"));
            moreColor.addAll(characterChart.getColorOfMossCurves());
            bindingView.lineChart2.showFullScreen();
            List<LineChartData> lineChartDataArray2 = initLineData(2);
            bindingView.lineChart2.setData(lineChartDataArray2,moreColor, "苔色趋势分析",ChartConstant.TOP_TITLE);

            bindingView.lineChart3.showFullScreen();
            constitutionArrayNew = characterChart.getConstitutionCurves();
            List<LineChartData> lineChartDataArray3 = initConstitutionData();
            bindingView.lineChart3.setData(lineChartDataArray3,constitutionArrayNew , "体质趋势分析",ChartConstant.TOP_TITLE);

            // 图表点击事件
            bindingView.lineChart1.setOnClickListener(view -> {
                showChartDrawer(1, lineChartDataArray, characterChart.getColorOfTongueCurves(), "舌色趋势分析");
            });
            bindingView.lineChart2.setOnClickListener(view -> {
                showChartDrawer(2, lineChartDataArray2, moreColor, "苔色趋势分析");
            });
            bindingView.lineChart3.setOnClickListener(view -> {
                showChartDrawer(3, lineChartDataArray3, constitutionArrayNew, "健康趋势分析");
            });
        }else {
            bindingView.trendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Renumbers the tongue curves to their list positions so the chart's y values have no gaps.
     * For example, sorts 0, 2, 3, 4 and 5 become 0 to 4, and a history point with sort 3 becomes
     * 2. Points whose sort matches no curve keep their value. The curve objects in characterChart
     * are changed in place.
     */
    private void initColorOfTongueData(List<LineChartData> lineChartDataArray) {
        Map<Integer,Integer> indexMap = new HashMap<>();
        for(int i=0; i<characterChart.getColorOfTongueCurves().size(); i++) {
            CharacterCurve characterCurve = characterChart.getColorOfTongueCurves().get(i);
            indexMap.put(characterCurve.getCharacterCurveSort(),i);
            characterCurve.setCharacterCurveSort(i);
        }
        for(LineChartData lineChartData : lineChartDataArray) {
            Integer curveSort = indexMap.get(lineChartData.getCharacterCurveSort());
            if(curveSort != null) {
                lineChartData.setCharacterCurveSort(curveSort);
            }
        }
    }

    /**
     * Maps each constitution name to its curve position. A non-blank symptom name takes the place
     * of the constitution names. Blank values and the no-conclusion text are skipped. Full-width
     * commas become commas before splitting, so "A，B" adds two points with the same date if both
     * names are known curves. Unknown names add nothing.
     */
    private List<LineChartData> initConstitutionData() {
        Map<String,Integer> indexMap = new ArrayMap<>();
        for(int i=0; i<constitutionArrayNew.size(); i++) {
            CharacterCurve curve = constitutionArrayNew.get(i);
            indexMap.put(curve.getCharacterName(),i);
        }
        List<LineChartData> lineChartDataArray = new ArrayList<>();
        for(int i=historyCheckResultVOList.size()-1 ;i>=0 ;i--) {
            CheckResult historyObj = historyCheckResultVOList.get(i);
            String constitutionNames = historyObj.getConstitutionNames();
            String symptomName = historyObj.getSymptomName();
            if(StringUtils.isNotBlank(symptomName)) {
                constitutionNames = symptomName;
            }
            if(StringUtils.isBlank(constitutionNames) || "无结论".equals(constitutionNames)) {
                continue;
            }
            constitutionNames = constitutionNames.replaceAll("，",",");
            String[] constitutions = constitutionNames.split(",");
            for(String constitution : constitutions) {
                Integer constitutionIndex = indexMap.get(constitution);
                if(constitutionIndex != null) {
                    LineChartData data = new LineChartData(DateUtils.dateToStr(historyObj.getCheckTime()),constitutionIndex);
                    lineChartDataArray.add(data);
                }
            }

        }
        return lineChartDataArray;
    }

    /**
     * Builds one point per history entry, oldest position last to first: type 1 uses the tongue
     * colour sort, type 2 the moss colour sort, and type 3 the single config value.
     */
    private List<LineChartData> initLineData(int type) {
        List<LineChartData> lineChartDataArray = new ArrayList<>();
        for(int i=historyCheckResultVOList.size()-1 ;i>=0 ;i--) {
            CheckResult historyObj = historyCheckResultVOList.get(i);
            LineChartData data;
            if(type == 1) {
                data = new LineChartData(DateUtils.dateToStr(historyObj.getCheckTime()),historyObj.getColorOfTongueCurveSort());
                lineChartDataArray.add(data);
            }
            if(type == 2) {
                data = new LineChartData(DateUtils.dateToStr(historyObj.getCheckTime()),historyObj.getColorOfMossCurveSort());
                lineChartDataArray.add(data);
            }
            if(type == 3) {
                data = new LineChartData(DateUtils.dateToStr(historyObj.getCheckTime()),historyObj.getSingleConfig());
                lineChartDataArray.add(data);
            }

        }
        return lineChartDataArray;
    }


    /**
     * Collects the main performance of every question answered yes that has non-blank text, joins
     * them with a full-width semicolon and ends with a full stop, for example ["a","b"] gives
     * "a；b。". It then refreshes healthInter, since initView already set it without this text.
     */
    private void initMainPerformance() {
        Network.getInquiryApi().getAllQuestionsByRecordId(checkRecord.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseCallback<ResData<List<DeviceCheckQuestionVO>>>() {
                @Override
                protected void success(ResData<List<DeviceCheckQuestionVO>> data) {
                    List<DeviceCheckQuestionVO> questionVOList = data.getData();
                    List<String> mainPerformanceList = new ArrayList<>();
                    for(DeviceCheckQuestionVO obj : questionVOList) {
                        if(StringUtils.equals(obj.getAnswer(),"是") && StringUtils.isNotBlank(obj.getMainPerformance())){
                            mainPerformanceList.add(obj.getMainPerformance());
                        }
                    }
                    if(mainPerformanceList.size() > 0) {
                        inquiryMainPerformance = StringUtils.join(mainPerformanceList,"；") + "。";
                        bindingView.healthInter.setData(checkResult,inquiryMainPerformance,treatPlanList,symptomName,constitutionType);
                    }
                }

                @Override
                protected void error(BusinessException be) {
                    Log.e(TAG, "initMainPerformance: ", be);
                    DialogUtils.alert(mContext,DialogUtils.alert_type_error,"问诊数据加载错误",be.getMsg(),null);
                }
            });

    }


    /**
     * With no plans it shows a toast and leaves the content untouched. Type 2 swaps to the second
     * content view; any other type shows the first view with only the first plan in the list.
     */
    private void showPlanDrawer(int planType) {
        if(treatPlanList == null || treatPlanList.size() == 0) {
            ToastUtil.showToast("没有改善建议");
            return;
        }
        if(planType == 2) {
            bindingView.advicePlanContent.setVisibility(View.GONE);
            bindingView.advicePlanContent2.setVisibility(View.VISIBLE);
        }else {
            bindingView.advicePlanContent.setVisibility(View.VISIBLE);
            bindingView.advicePlanContent2.setVisibility(View.GONE);
            bindingView.advicePlanContent.setData(planType,checkResult,treatPlanList.get(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every JzvdStd player so no video keeps playing after the screen is gone.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Binds the current and previous results. Each right-side click builds a new drawer popup with
     * the clicked feature and the full name-to-data map.
     */
    private void initCharacterData(Map<String, CharacterData> characterMap) {
        bindingView.tongueCharacter.setData(checkResult,lastCheckResult);
        bindingView.tongueCharacter.setOnClickRightListener((characterIndex, characterVO, flag) -> {
            tongueCharacterDrawerView = new CheckReportTongueCharacterDrawerPopupView(this).build();
            ((CheckReportTongueCharacterDrawerPopupView)tongueCharacterDrawerView).setData(characterIndex, characterVO, characterMap, flag);
            tongueCharacterDrawerView.show();
        });
    }



    /**
     * Collects suffixed feature names from the current and previous results, plus four fixed
     * normal entries, and sends them as one comma-joined string. The returned map feeds the tongue
     * feature section.
     */
    private void getCharacterMapByNames() {
        List<String> nameList = new ArrayList<>();
        getCharacterNames(nameList,checkResult);
        getCharacterNames(nameList,lastCheckResult);
        nameList.add("正常-taizhi");
        nameList.add("正常-jinye");
        nameList.add("正常-shexing");
        nameList.add("正常-boluo");

        Network.getCharacterApi().getCharacterMapByNames(StringUtils.join(nameList,",")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Map<String, CharacterData>>>() {
                    @Override
                    protected void success(ResData<Map<String, CharacterData>> data) {
                        Map<String, CharacterData> characterMap = data.getData();
                        initCharacterData(characterMap);
                    }

                    @Override
                    protected void error(BusinessException be) {
                        LogUtil.e(TAG, be.getMessage(), be);
                        DialogUtils.alert(mContext,DialogUtils.alert_type_error,"初始化舌象特征数据失败",be.getMsg(),null);
                    }
                });
    }

    /**
     * Does nothing for a null result, which happens when there is no previous check. Names are
     * split on ASCII commas only and tagged with a suffix per category. Shape names always include
     * specialArray, and boluo is always added, so both results may add the same names twice.
     */
    private void getCharacterNames(List<String> nameList, CheckResult result) {
        if(result == null) {
            return;
        }
        if(StringUtils.isNotBlank(result.getColorOfTongueNames())) {
            for(String name : result.getColorOfTongueNames().split(",")) {
                nameList.add(name + "-shese");
            }
        }
        if(StringUtils.isNotBlank(result.getColorOfMossNames())) {
            for(String name : result.getColorOfMossNames().split(",")) {
                nameList.add(name + "-taise");
            }
        }
        String shexingNameStr = "";
        if(StringUtils.isNotBlank(result.getShapeOfTongueNames())) {
            shexingNameStr = result.getShapeOfTongueNames() + "," + StringUtils.join(specialArray,",");
        }else {
            shexingNameStr = StringUtils.join(specialArray,",");
        }
        for(String name : shexingNameStr.split(",")) {
            nameList.add(name + "-shexing");
        }
        if(StringUtils.isNotBlank(result.getMossNames())) {
            for(String name : result.getMossNames().split(",")) {
                nameList.add(name + "-taizhi");
            }
        }
        if(StringUtils.isNotBlank(result.getBodyfluidNames())) {
            for(String name : result.getBodyfluidNames().split(",")) {
                nameList.add(name + "-jinye");
            }
        }
        if(StringUtils.isNotBlank(result.getVeinNames())) {
            for(String name : result.getVeinNames().split(",")) {
                nameList.add(name + "-vein");
            }
        }
        for(String name : boluo) {
            nameList.add(name + "-boluo");
        }
    }

    /**
     * Reuses the popup while the same chart is tapped again, but always resets its data before
     * showing it.
     */
    private void showChartDrawer(int chartIndex, List<LineChartData> lineData, List<CharacterCurve> colors,String title) {
        if(lastChartIndex != chartIndex) {
            lastChartIndex = chartIndex;
            chartDrawerView = new CheckReportChartDrawerPopupView(this).build();
        }
        ((CheckReportChartDrawerPopupView)chartDrawerView).setData(chartIndex, lineData, colors,title);
        chartDrawerView.show();
    }
    /**
     * imageViews, imagePaths and titles must line up by index; the preview asks for the view and
     * title at each page index.
     */
    private void previewImage(List<ImageView> imageViews,List<Object> imagePaths,final String[] titles, int currentIndex) {
        ImagePreviewUtils.show(this, currentIndex, imagePaths, new ImagePreviewUtils.SrcViewHandler() {
            @Override
            public ImageView getSrcView(int index) {
                return imageViews.get(index);
            }

            @Override
            public String getTitle(int index) {
                return titles[index];
            }
        });
    }
    /**
     * Same as the array version, but titles come from a list that is built alongside the visible
     * process images.
     */
    private void previewProcessImage(List<ImageView> imageViews,List<Object> imagePaths,List<String> titles, int currentIndex) {
        ImagePreviewUtils.show(this, currentIndex, imagePaths, new ImagePreviewUtils.SrcViewHandler() {
            @Override
            public ImageView getSrcView(int index) {
                return imageViews.get(index);
            }

            @Override
            public String getTitle(int index) {
                return titles.get(index);
            }
        });
    }

    private void previewImage(ImageView imageView, String imgPath) {
        ImagePreviewUtils.show(this, imageView, imgPath);
    }


    /**
     * Fills the patient and record text, works out the health state text, then starts the feature
     * map request, the advice tabs, the images, the trend button, healthInter and the delete
     * button.
     */
    private void initView() {
        bindingView.collectCode.setText(checkRecord.getRecordCode());
        bindingView.idCard.setText(checkPerson.getIdCard());
        bindingView.patientMarital.setText(checkPerson.getPatientMarital());
        bindingView.patientNation.setText(checkPerson.getPatientNation());
        bindingView.patientPlace.setText(checkPerson.getPatientPlace());
        bindingView.patientJob.setText(checkPerson.getPatientJob());
        bindingView.patientEducation.setText(checkPerson.getPatientEducation());
        bindingView.department.setText(checkRecord.getDepartment());
        bindingView.patientCode.setText(checkPerson.getPatientCode());
        bindingView.name.setText(checkRecord.getCheckPersonName());
        bindingView.phone.setText(checkPerson.getPatientPhone());
        // 1 shows male, 2 shows female, and null or any other value keeps the unknown text.
        Integer checkPersonSex = checkRecord.getCheckPersonSex();
        String sex = "未知";
        if(checkPersonSex != null) {
            if(checkPersonSex==1) {
                sex = "男";
            }
            if(checkPersonSex==2) {
                sex = "女";
            }
        }
        bindingView.sex.setText(sex);
        // Age is shown only when it is positive; otherwise the field keeps its layout text.
        if(checkRecord.getCheckPersonAge() != null && checkRecord.getCheckPersonAge() > 0) {
            bindingView.age.setText(String.valueOf(checkRecord.getCheckPersonAge()));
        }
        // A weight or height of 0 is shown as empty text instead of "0".
        int weight = checkPerson.getPatientWeight();
        bindingView.patientWeight.setText(weight == 0 ? "" : String.valueOf(weight));
        int height = checkPerson.getPatientHeight();
        bindingView.patientHeight.setText(height == 0 ? "" : String.valueOf(height));
        bindingView.pastHistory.setText(checkPerson.getPastHistory());
        bindingView.clinicalManifestations.setText(checkPerson.getClinicalManifestations());
        bindingView.memberName.setText(checkRecord.getCollectMan());
        bindingView.collectTime.setText(DateUtils.dateToStr2(checkRecord.getCheckTime()));
        String checkTimeStr = DateUtils.dateToStr2(checkResult.getCompleteTime());
        // When the completion time formats to blank, the whole check-time row is hidden.
        if(StringUtils.isBlank(checkTimeStr)) {
            bindingView.checkTimeWrap.setVisibility(View.GONE);
        }else {
            bindingView.checkTime.setText(checkTimeStr);
        }
        // Example: symptom "X" gives type 2 and shows "X"; a blank symptom with constitutions
        // "A，B" gives type 1 and shows "A、B" after both comma forms become 、.
        String constitutionNames = checkResult.getConstitutionNames() == null ? "" : checkResult.getConstitutionNames();
        constitutionType = 1;
        symptomName = checkResult.getSymptomName();
        if(StringUtils.isNotBlank(symptomName)) {
            constitutionType = 2;
        }else {
            symptomName = constitutionNames;
        }
        String healthState = symptomName.replaceAll("，",",");
        bindingView.healthStateText.setText(healthState.replaceAll(",","、"));

        // Must run after initCheckResult has set checkResult and lastCheckResult, because both
        // supply feature names.
        getCharacterMapByNames();

        // Advice tab 3 is selected and shown by default before any click.
        changeAdviceSelect(bindingView.plan3Text);
        showPlanDrawer(3);
        bindingView.plan3.setOnClickListener((view) -> {
            changeAdviceSelect(bindingView.plan3Text);
            showPlanDrawer(3);
        });
        bindingView.plan4.setOnClickListener((view) -> {
            changeAdviceSelect(bindingView.plan4Text);
            showPlanDrawer(4);
        });
        bindingView.plan6.setOnClickListener((view) -> {
            changeAdviceSelect(bindingView.plan5Text);
            showPlanDrawer(5);
        });


        initViewTongueImg();
        initViewProcessImg();

        bindingView.btnTrendAnalysis.setOnClickListener((view) -> {
            // 跳转健康趋势分析
            if(checkRecord.getCheckPersonId() > 0) {
                CheckTrendActivity.start(this, checkRecord.getCheckPersonId());
            }
        });

        // Called here with whatever inquiry text exists now; initMainPerformance calls it again
        // when its data arrives.
        bindingView.healthInter.setData(checkResult,inquiryMainPerformance,treatPlanList,symptomName,constitutionType);

        String title = String.format("确认要删除 %s 的舌诊报告吗？\n删除后可到回收站恢复。",checkRecord.getCheckPersonName());
        // Asks for confirmation with the person's name before deleting the record.
        bindingView.btnDelete.setOnClickListener((view) -> {
            DialogUtils.confirm(mContext, title, () -> deleteCheckRecord(checkRecord.getId()));
        });

    }

    /**
     * Four images in a fixed order matching titles. The first area image prefers the extra
     * split-area label and falls back to the split image URL. Each path is cast to String for
     * loading.
     */
    private void initViewTongueImg() {
        List<ImageView> imageViews = new ArrayList<>();
        List<Object> imagePaths = new ArrayList<>();
        final String[] titles = {"舌面","舌下","",""};
        imageViews.add(bindingView.tongue);
        imagePaths.add(checkRecord.getImageUrl());
        imageViews.add(bindingView.tongueBack);
        imagePaths.add(checkRecord.getBackImageUrl());
        imageViews.add(bindingView.tongueArea1);
        if(checkResult.getExtraProcessImg() != null && StringUtils.isNotBlank(checkResult.getExtraProcessImg().getSplitAreaLabel())) {
            imagePaths.add(checkResult.getExtraProcessImg().getSplitAreaLabel());
        }else {
            imagePaths.add(checkResult.getOssSplitImgUrl());
        }
        imageViews.add(bindingView.tongueArea2);
        imagePaths.add(checkResult.getOssSplitBackImgUrl());
        for(int i=0; i<imageViews.size(); i++) {
            ImageView img = imageViews.get(i);
            ImageUtils.loadImageRound(img,(String) imagePaths.get(i),300, 20);
            final int currentIndex = i;
            img.setOnClickListener((view) -> previewImage(imageViews, imagePaths, titles, currentIndex));
        }
    }

    /**
     * Each optional analysis image either has its wrapper hidden when the URL is blank, or is
     * added to three parallel lists that grow together, so index i always matches one view, path
     * and title. A missing extra image object hides all three HSV channels.
     */
    private void initViewProcessImg() {
        List<LinearLayout> hideLayout = new ArrayList<>();
        List<ImageView> imageViews = new ArrayList<>();
        List<Object> imagesPaths = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if(StringUtils.isBlank(checkResult.getOssBoluoImgUrl())) {
            hideLayout.add(bindingView.wrapBoluo);
        }else {
            imageViews.add(bindingView.imgBoluo);
            imagesPaths.add(checkResult.getOssBoluoImgUrl());
            titles.add("剥落分析");
        }
        if(StringUtils.isBlank(checkResult.getOssLiewenImgUrl())) {
            hideLayout.add(bindingView.wrapLiewen);
        }else {
            imageViews.add(bindingView.imgLiewen);
            imagesPaths.add(checkResult.getOssLiewenImgUrl());
            titles.add("裂纹分析");
        }
        if(StringUtils.isBlank(checkResult.getOssPrickImgUrl())) {
            hideLayout.add(bindingView.wrapPrick);
        }else {
            imageViews.add(bindingView.imgPrick);
            imagesPaths.add(checkResult.getOssPrickImgUrl());
            titles.add("点刺瘀点分析");
        }
        if(StringUtils.isBlank(checkResult.getOssYudianImgUrl())) {
            hideLayout.add(bindingView.wrapYudian);
        }else {
            imageViews.add(bindingView.imgYudian);
            imagesPaths.add(checkResult.getOssYudianImgUrl());
            titles.add("瘀点分析");
        }
        if(StringUtils.isBlank(checkResult.getOssToothtraceImgUrl())) {
            hideLayout.add(bindingView.wrapToothtrace);
        }else {
            imageViews.add(bindingView.imgToothtrace);
            imagesPaths.add(checkResult.getOssToothtraceImgUrl());
            titles.add("齿痕分析");
        }
        if(StringUtils.isBlank(checkResult.getOssYubanImgUrl())) {
            hideLayout.add(bindingView.wrapYuban);
        }else {
            imageViews.add(bindingView.imgYuban);
            imagesPaths.add(checkResult.getOssYubanImgUrl());
            titles.add("瘀斑分析");
        }
        if(checkResult.getExtraProcessImg() == null) {
            hideLayout.add(bindingView.wrapHsvH);
            hideLayout.add(bindingView.wrapHsvS);
            hideLayout.add(bindingView.wrapHsvV);
        }else {
            if(StringUtils.isBlank(checkResult.getExtraProcessImg().getHsvH())) {
                hideLayout.add(bindingView.wrapHsvH);
            }else {
                imageViews.add(bindingView.imgHsvH);
                imagesPaths.add(checkResult.getExtraProcessImg().getHsvH());
                titles.add("舌面H通道");
            }
            if(StringUtils.isBlank(checkResult.getExtraProcessImg().getHsvS())) {
                hideLayout.add(bindingView.wrapHsvS);
            }else {
                imageViews.add(bindingView.imgHsvS);
                imagesPaths.add(checkResult.getExtraProcessImg().getHsvS());
                titles.add("舌面S通道");
            }
            if(StringUtils.isBlank(checkResult.getExtraProcessImg().getHsvV())) {
                hideLayout.add(bindingView.wrapHsvV);
            }else {
                imageViews.add(bindingView.imgHsvV);
                imagesPaths.add(checkResult.getExtraProcessImg().getHsvV());
                titles.add("舌面V通道");
            }
        }
        if(StringUtils.isBlank(checkResult.getOssLuomaiLabelImgUrl())) {
            hideLayout.add(bindingView.wrapLuomaiLabel);
        }else {
            imageViews.add(bindingView.imgLuomaiLabel);
            imagesPaths.add(checkResult.getOssLuomaiLabelImgUrl());
            titles.add("舌下络脉");
        }
        // Only visible images get a loader and a click listener; tapping one opens the preview at
        // its own index.
        if(CollectionUtils.isNotEmpty(imageViews)) {
            for(int i=0; i<imageViews.size(); i++) {
                ImageView img = imageViews.get(i);
                ImageUtils.loadImageRound(img,imagesPaths.get(i).toString(),300, 20);
                final int currentIndex = i;
                img.setOnClickListener((view) -> {
                    previewProcessImage(imageViews, imagesPaths, titles, currentIndex);
                });
            }
        }
        if(CollectionUtils.isNotEmpty(hideLayout)) {
            for(LinearLayout wrap : hideLayout) {
                wrap.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Resets the previous tab's colour and background, then marks the given label as the selected
     * one.
     */
    private void changeAdviceSelect(TextView textView) {
        if(lastAdviceSelect != null) {
            lastAdviceSelect.setTextColor(getResources().getColor(R.color.colorSecondary));
            lastAdviceSelect.setBackground(null);
        }
        textView.setTextColor(getResources().getColor(R.color.colorBlue));
        textView.setBackground(getDrawable(R.drawable.check_report_advice_bottom_border));
        lastAdviceSelect = textView;
    }

    /**
     * Ignores null or non-positive ids. After success, once the alert is dismissed, it sets
     * delState to 1 on any cached delete record in SPUtils, then leaves the screen the same way
     * the close button does.
     */
    private void deleteCheckRecord(Integer recordId){
        if(recordId != null && recordId > 0) {
            Network.getCheckHistoryApi().deleteCheckRecord(recordId, (short) 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<Object>>() {
                    @Override
                    protected void success(ResData<Object> data) {
                        DialogUtils.alert(mContext,DialogUtils.alert_type_success,"删除成功！",() -> {
                            String checkRecordDeleteStr = SPUtils.getString("CheckRecordDeleteVOKey", "");
                            if(StringUtils.isNotBlank(checkRecordDeleteStr)) {
                                CheckRecordDeleteVO checkRecordDeleteObj = new Gson().fromJson(checkRecordDeleteStr, CheckRecordDeleteVO.class);
                                checkRecordDeleteObj.setDelState(1);
                                SPUtils.putString("CheckRecordDeleteVOKey", new Gson().toJson(checkRecordDeleteObj));
                            }
                            if(showBack) {
                                finishAfterTransition();
                            }else {
                                ActivityCollector.finishAll();
                                HomeActivity.start(mContext);
                            }
                        });
                    }

                    @Override
                    protected void error(BusinessException be) {
                        Log.e(TAG, "deleteCheckRecord: ", be);
                        DialogUtils.alert(mContext,DialogUtils.alert_type_error,"删除医案记录失败",be.getMsg(),null);
                    }
                });
        }
    }



    /**
     * One sidebar entry. y is -1 until initScrollY measures it and then holds that section's
     * offset in the scroll content.
     */
    private static class Item {

        private int itemIcon;
        private int itemString;
        private int y = -1;

        public Item(int itemIcon, int itemString) {
            this.itemIcon = itemIcon;
            this.itemString = itemString;
        }

        public int getItemIcon() {
            return itemIcon;
        }

        public int getItemString() {
            return itemString;
        }

        public int getScrollY() {
            return y;
        }

        public void setScrollY(int y) {
            this.y = y;
        }
    }


}
