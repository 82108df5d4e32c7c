/*
 * Shows tongue-colour data as a radar chart and as a line chart over time, and opens a full-screen
 * drawer with the line chart when it is tapped. The owner must call setData before the fragment
 * reaches onActivityCreated, because that callback passes the three stored lists straight to the
 * charts. The click handler reuses the same line data and legend list.
 */
package com.raltetix.pixpro.ui.check.trend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.databinding.CheckTrend1FragmentBinding;
import com.raltetix.pixpro.ui.BaseFragment;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportChartDrawerPopupView;
import com.raltetix.pixpro.utils.popup.BaseFullScreenView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示舌色变化趋势
 */
public class CheckTrend1Fragment extends BaseFragment {
    private static final String TAG = "CheckTrend1Fragment";

    private CheckTrend1FragmentBinding bindingView;
    /**
     * These fields hold the caller's list references as given, with no copy; they stay null until
     * setData runs.
     */
    private List<CharacterCurve> checkResultChart;
    private List<CharacterCurve> colorOfTongueCurves;
    private List<LineChartData> initLineData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.check_trend1_fragment, container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.radarChart.setData(checkResultChart, colorOfTongueCurves, "图1.舌色雷达分布图");

        // The line chart gets its own list object with the same entries as the radar input.
        List<CharacterCurve> colorOfTongueLegend = new ArrayList<>();
        colorOfTongueLegend.addAll(colorOfTongueCurves);
        bindingView.lineChart.showFullScreen();
        bindingView.lineChart.setData(initLineData, colorOfTongueLegend, "图2.舌色变化趋势图");
        // The listener captures initLineData and the legend list, so the drawer shows whatever
        // they hold at tap time; type 1 is passed on to the drawer's setData.
        bindingView.lineChart.setOnClickListener(v -> showChartDrawer(1, initLineData, colorOfTongueLegend, "舌色变化趋势图"));
    }

    public void setData(List<CharacterCurve> checkResultChart, List<CharacterCurve> colorOfTongueCurves, List<LineChartData> lineData) {
        this.checkResultChart = checkResultChart;
        this.colorOfTongueCurves = colorOfTongueCurves;
        this.initLineData = lineData;
    }

    /**
     * Builds a new popup on every call, casts the result of build() back to the popup class to
     * hand it the data, then shows it.
     */
    private void showChartDrawer(int type, List<LineChartData> lineData, List<CharacterCurve> legend, String title) {
        BaseFullScreenView view = new CheckReportChartDrawerPopupView(getContext()).build();
        ((CheckReportChartDrawerPopupView) view).setData(type, lineData, legend, title);
        view.show();
    }
}
