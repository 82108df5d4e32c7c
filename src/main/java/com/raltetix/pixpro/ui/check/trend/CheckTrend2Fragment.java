/*
 * Shows moss-colour data as a radar chart and as a trend line chart, and opens a full-screen
 * drawer with the line chart on tap. setData must be called before onActivityCreated, which feeds
 * the stored lists to both charts. The line chart legend differs from the radar input by one extra
 * leading entry.
 */
package com.raltetix.pixpro.ui.check.trend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.databinding.CheckTrend2FragmentBinding;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportChartDrawerPopupView;
import com.raltetix.pixpro.utils.popup.BaseFullScreenView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示苔色变化趋势
 */
public class CheckTrend2Fragment extends Fragment {
    private static final String TAG = "CheckTrend2Fragment";

    private CheckTrend2FragmentBinding bindingView;
    private List<CharacterCurve> checkResultChart;
    private List<CharacterCurve> colorOfTongueCurves;
    private List<LineChartData> initLineData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.check_trend2_fragment, container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.radarChart.setData(checkResultChart, colorOfTongueCurves, "图1.苔色雷达分布图");

        // The legend starts with an extra CharacterCurve built from 0 and the label 无苔,少苔, placed
        // ahead of the curves given to setData. A five-curve list therefore becomes a six-entry
        // legend, while the radar still gets the five.
        List<CharacterCurve> colorOfTongueLegend = new ArrayList<>();
        colorOfTongueLegend.add(new CharacterCurve(0, "无苔,少苔"));
        colorOfTongueLegend.addAll(colorOfTongueCurves);
        bindingView.lineChart.showFullScreen();
        bindingView.lineChart.setData(initLineData, colorOfTongueLegend, "图2.苔色变化趋势图");
        // Type 2 is passed to the drawer, together with the same line data and the extended legend
        // that the inline chart uses.
        bindingView.lineChart.setOnClickListener(v -> showChartDrawer(2, initLineData, colorOfTongueLegend, "苔色变化趋势图"));
    }

    public void setData(List<CharacterCurve> checkResultChart, List<CharacterCurve> colorOfTongueCurves, List<LineChartData> lineData) {
        this.checkResultChart = checkResultChart;
        this.colorOfTongueCurves = colorOfTongueCurves;
        this.initLineData = lineData;
    }

    /**
     * A fresh popup is built on each tap; build() returns the base view type, so it is cast back
     * before setData and then shown.
     */
    private void showChartDrawer(int type, List<LineChartData> lineData, List<CharacterCurve> legend, String title) {
        BaseFullScreenView view = new CheckReportChartDrawerPopupView(getContext()).build();
        ((CheckReportChartDrawerPopupView) view).setData(type, lineData, legend, title);
        view.show();
    }
}
