/*
 * Loads a person's check history and characteristic definitions, then shows them on three
 * swipeable pages: tongue colour, moss colour and constitution trends. onCreate reads the person
 * id and starts initData, which merges three network requests. Each response is stored in a field
 * according to the runtime type of its payload, and the characteristic chart gets fixed tongue and
 * moss curve lists. Only when all three finish does onComplete build the pager, whose adapter
 * creates each fragment on demand and reshapes the shared fields into chart data through the
 * helper methods. Several helpers rewrite sort values inside shared lists, so their call order
 * matters.
 */
package com.raltetix.pixpro.ui.check.trend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CharacterChart;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.CheckResult;
import com.raltetix.pixpro.data.model.check.CheckResultChart;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.databinding.CheckTrendActivityBinding;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CheckTrendActivity extends BaseActivity<AndroidViewModel> {
    private static final String TAG = "CheckTrendActivity";

    private CheckTrendActivityBinding bindingView;
    private Context mContext;
    /**
     * Shown from onCreate and dismissed in either error or onComplete, whichever ends the load.
     */
    private LoadingDialog initLoading;
    private int personId;
    /**
     * The success callback fills these three fields in whatever order the responses arrive.
     * createFragment reads them, which is why pages are built only from onComplete.
     */
    private CharacterChart characterChart;
    private CheckResultChart checkResultChart;
    private List<CheckResult> checkResultList;
    /**
     * Assigned when the third page is created, then read by initConstitutionData and
     * initConstitutionRadarData, which both rewrite fields on its curves.
     */
    private List<CharacterCurve> constitutionArrayNew;

    /**
     * Passes the id as an extra; onCreate reads it back with getIntExtra, so a missing extra
     * yields the default given there.
     */
    public static void start(Context context, Integer personId) {
        Intent intent = new Intent(context, CheckTrendActivity.class);
        intent.putExtra("personId", personId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bindingView = DataBindingUtil.setContentView(this, R.layout.check_trend_activity);
        personId = getIntent().getIntExtra("personId", 389);
        bindingView.toolBarBack.setOnClickListener((v) -> supportFinishAfterTransition());
        // The dialog is created before initData so the callbacks always have a dialog to dismiss.
        initLoading = DialogUtils.loading(this, "加载中");
        initData();
    }

    private void initData() {
        // Each source already subscribes on the IO scheduler, so merge starts all three requests
        // concurrently. Their results arrive on the main thread in whatever order they finish.
        Observable.merge(getCharacter(), getCheckResultChart(), getCheckResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<?>>() {
                    @Override
                    protected void bind(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void success(ResData<?> data) {
                        // Because merge interleaves the responses, each one is identified by its
                        // payload type, and any List is taken to be the check results. A payload
                        // matching none of the branches, such as null, is ignored.
                        Object payload = data.getData();
                        if(payload instanceof CharacterChart) {
                            characterChart = (CharacterChart) payload;
                            // The fixed curves replace the server's lists before any page reads
                            // them, since pages are built only after completion.
                            changeToFixedData(characterChart);
                        } else if (payload instanceof CheckResultChart) {
                            checkResultChart = (CheckResultChart) payload;
                        } else if(payload instanceof List) {
                            checkResultList = (List<CheckResult>) payload;
                        }
                    }

                    @Override
                    protected void error(BusinessException e) {
                        // An error ends the merged stream, so onComplete does not run and no pages
                        // are built.
                        Log.e(TAG, "error: ", e);
                        initLoading.dismiss();
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "趋势变化数据加载失败", e.getMsg(), null);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after all three sources finish. An empty check list shows a
                        // warning instead of the pages.
                        initLoading.dismiss();
                        if (checkResultList.size() == 0) {
                            DialogUtils.alert(mContext, DialogUtils.alert_type_warn, "没有检测数据", null);
                        } else {
                            initView();
                        }
                    }
                });
    }

    /**
     * 将舌色、苔色数据替换为固定数据
     * @param characterChart 特征图表数据
     */
    private void changeToFixedData(CharacterChart characterChart) {
        // Replaces the chart's tongue and moss curve lists with five fixed entries each, in the
        // order listed here. Later helpers map sort values to positions in these lists.
        List<CharacterCurve> colorOfTongueCurves = new ArrayList<>();
        colorOfTongueCurves.add(new CharacterCurve(0, "淡白舌"));
        colorOfTongueCurves.add(new CharacterCurve(2, "淡红舌"));
        colorOfTongueCurves.add(new CharacterCurve(3, "红舌"));
        colorOfTongueCurves.add(new CharacterCurve(4, "绛舌"));
        colorOfTongueCurves.add(new CharacterCurve(5, "青紫舌"));

        //将苔色数据更改为固定数据
        List<CharacterCurve> colorOfMossCurves = new ArrayList<>();
        colorOfMossCurves.add(new CharacterCurve(1, "白苔"));
        colorOfMossCurves.add(new CharacterCurve(2, "淡黄苔"));
        colorOfMossCurves.add(new CharacterCurve(3, "黄苔"));
        colorOfMossCurves.add(new CharacterCurve(4, "焦黄苔"));
        colorOfMossCurves.add(new CharacterCurve(5, "灰黑苔"));

        characterChart.setColorOfTongueCurves(colorOfTongueCurves);//修改舌色数据
        characterChart.setColorOfMossCurves(colorOfMossCurves);//修改苔色数据
    }

    private void initView() {
        // ViewPager2 calls createFragment lazily per position, so each page computes its data from
        // the loaded fields when first shown. The count of 3 matches the switch cases and the tab
        // titles.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        CheckTrend1Fragment checkTrend1Fragment = new CheckTrend1Fragment();
                        List<LineChartData> initLineData1 = initLineData(1);
                        // This must run before initColorOfTongueCurves. It maps line points using
                        // the original sort values of the chart's tongue curves, and the next call
                        // overwrites those values with list indices.
                        initColorOfTongueData(initLineData1);
                        // This is the list inside checkResultChart itself, so the remapping below
                        // changes it in place.
                        List<CharacterCurve> checkResultChart1 = checkResultChart.getColorOfTongueCurves();
                        initColorOfTongueCurves(checkResultChart1);
                        checkTrend1Fragment.setData(checkResultChart1, characterChart.getColorOfTongueCurves(), initLineData1);
                        return checkTrend1Fragment;
                    case 1:
                        CheckTrend2Fragment checkTrend2Fragment = new CheckTrend2Fragment();
                        List<LineChartData> initLineData2 = initLineData(2);
                        // Moss data is passed on without any sort remapping.
                        checkTrend2Fragment.setData(checkResultChart.getColorOfMossCurves(), characterChart.getColorOfMossCurves(), initLineData2);
                        return checkTrend2Fragment;
                    default:
                        CheckTrend3Fragment checkTrend3Fragment = new CheckTrend3Fragment();
                        // This must be assigned before the two helpers below, which both read the
                        // field.
                        constitutionArrayNew = characterChart.getConstitutionCurves();
                        List<LineChartData> initLineData3 = initConstitutionData();
                        // initConstitutionData runs first and sets each curve's sort to its index.
                        // The radar helper then sets counts on those same curves, which also serve
                        // as the legend.
                        checkTrend3Fragment.setData(initConstitutionRadarData(), constitutionArrayNew, initLineData3);
                        return checkTrend3Fragment;
                }
            }
        };
        bindingView.viewPager.setAdapter(fragmentStateAdapter);
        // Titles follow the same positions as createFragment: 0 tongue, 1 moss, anything else
        // constitution.
        new TabLayoutMediator(bindingView.tabLayout, bindingView.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("舌色趋势");
                    break;
                case 1:
                    tab.setText("苔色趋势");
                    break;
                default:
                    tab.setText("体质趋势");
                    break;
            }
        }).attach();
    }

    //初始化舌色数据
    private void initColorOfTongueData(List<LineChartData> lineData) {
        // Maps each tongue curve's sort value to its position in the chart list, then rewrites
        // matching line points to that position; points with no match keep their value. With the
        // fixed sorts 0, 2, 3, 4, 5, a point with sort 3 becomes 2.
        Map<Integer, Integer> sortMap = new ArrayMap<>();
        for (int i = 0; i < characterChart.getColorOfTongueCurves().size(); i++) {
            CharacterCurve curve = characterChart.getColorOfTongueCurves().get(i);
            sortMap.put(curve.getCharacterCurveSort(), i);
        }
        for (LineChartData data : lineData) {
            Integer sort = sortMap.get(data.getCharacterCurveSort());
            if (sort != null) {
                data.setCharacterCurveSort(sort);
            }
        }
    }

    private void initColorOfTongueCurves(List<CharacterCurve> list) {
        // Applies the same sort-to-position remapping to the radar curves. It also renumbers each
        // chart curve to its index; the map entry is stored before that overwrite, so lookups
        // still use the original sort values.
        Map<Integer, Integer> sortMap = new ArrayMap<>();
        for (int i = 0; i < characterChart.getColorOfTongueCurves().size(); i++) {
            CharacterCurve curve = characterChart.getColorOfTongueCurves().get(i);
            sortMap.put(curve.getCharacterCurveSort(), i);
            curve.setCharacterCurveSort(i);
        }
        for (CharacterCurve curve : list) {
            Integer sort = sortMap.get(curve.getCharacterCurveSort());
            if(sort != null) {
                curve.setCharacterCurveSort(sort);
            }
        }
    }

    //初始化体质数据排序
    private List<LineChartData> initConstitutionData() {
        // Renumbers each constitution curve to its list index and maps its name to that index for
        // the lookups below.
        Map<String, Integer> constitutionMap = new ArrayMap<>();
        for (int i = 0; i < constitutionArrayNew.size(); i++) {
            CharacterCurve curve = constitutionArrayNew.get(i);
            curve.setCharacterCurveSort(i);
            constitutionMap.put(curve.getCharacterName(), i);
        }
        List<LineChartData> initLineData = new ArrayList<>();
        for (int i = 0; i < checkResultList.size(); i++) {
            CheckResult checkResult = checkResultList.get(i);
            String constitutionNames = checkResult.getConstitutionNames();
            String symptomName = checkResult.getSymptomName();
            // A non-blank symptom name takes precedence over the constitution names. Results where
            // both are blank, or whose text is 无结论, contribute no point.
            constitutionNames = StringUtils.isNotBlank(symptomName) ? symptomName : constitutionNames;
            if(StringUtils.isBlank(constitutionNames) || "无结论".equals(constitutionNames)) {
                continue;
            }
            // Full-width commas are normalised so both separators split the names. Names are not
            // trimmed and must match exactly, and unknown names are dropped. For example, "A，B"
            // with both names known yields two points on the same date.
            constitutionNames = constitutionNames.replaceAll("，", ",");
            for (String constitutionName : constitutionNames.split(",")) {
                Integer integer = constitutionMap.get(constitutionName);
                if(integer != null) {
                    initLineData.add(new LineChartData(DateUtils.dateToStr(checkResult.getCheckTime()), integer));
                }
            }
        }
        return initLineData;
    }

    private List<CharacterCurve> initConstitutionRadarData() {
        // Counts how often each known name appears across all results, using the same precedence,
        // skip rule and splitting as initConstitutionData.
        Map<String, Integer> constitutionSortMap = new ArrayMap<>();
        for (int i = 0; i < constitutionArrayNew.size(); i++) {
            constitutionSortMap.put(constitutionArrayNew.get(i).getCharacterName(), i);
        }
        Map<String, Integer> constitutionCountMap = new ArrayMap<>();
        for (int i = 0; i < checkResultList.size(); i++) {
            CheckResult checkResult = checkResultList.get(i);
            String constitutionNames = checkResult.getConstitutionNames();
            String symptomName = checkResult.getSymptomName();
            constitutionNames = StringUtils.isNotBlank(symptomName) ? symptomName : constitutionNames;
            if(StringUtils.isBlank(constitutionNames) || "无结论".equals(constitutionNames)) {
                continue;
            }
            constitutionNames = constitutionNames.replaceAll("，", ",");
            for (String constitutionName : constitutionNames.split(",")) {
                if(constitutionSortMap.containsKey(constitutionName)) {
                    constitutionCountMap.put(constitutionName, constitutionCountMap.getOrDefault(constitutionName, 0) + 1);
                }
            }
        }
        // Every curve gets its count, or 0 if the name never appeared. The method returns the same
        // list it changed, so the radar categories and the line legend are the same objects.
        for (CharacterCurve curve : constitutionArrayNew) {
            curve.setCharacterCurveSortNum(constitutionCountMap.getOrDefault(curve.getCharacterName(), 0).longValue());
        }
        return constitutionArrayNew;
    }

    private List<LineChartData> initLineData(int type) {
        // Produces one point per check result, in list order: the formatted check time plus the
        // field chosen by type. Any type other than 1 to 3 yields an empty list.
        List<LineChartData> lineChartData = new ArrayList<>();
        for (int i = 0; i < checkResultList.size(); i++) {
            CheckResult checkResult = checkResultList.get(i);
            if(type == 1) {
                lineChartData.add(new LineChartData(DateUtils.dateToStr(checkResult.getCheckTime()), checkResult.getColorOfTongueCurveSort()));
            } else if(type == 2) {
                lineChartData.add(new LineChartData(DateUtils.dateToStr(checkResult.getCheckTime()), checkResult.getColorOfMossCurveSort()));
            } else if(type == 3) {
                lineChartData.add(new LineChartData(DateUtils.dateToStr(checkResult.getCheckTime()), checkResult.getSingleConfig()));
            }
        }
        return lineChartData;
    }

    private Observable<ResData<CharacterChart>> getCharacter() {
        // The arguments are fixed literals, so this request does not depend on personId.
        return Network.getCharacterApi().getCharacter(0, "C99.D99").subscribeOn(Schedulers.io());
    }

    private Observable<ResData<CheckResultChart>> getCheckResultChart() {
        // Both check requests use the personId read in onCreate.
        return Network.getCheckApi().getCheckResultChartByPersonId(personId).subscribeOn(Schedulers.io());
    }

    private Observable<ResData<List<CheckResult>>> getCheckResult() {
        return Network.getCheckApi().getCheckResultByPersonId(personId).subscribeOn(Schedulers.io());
    }
}
