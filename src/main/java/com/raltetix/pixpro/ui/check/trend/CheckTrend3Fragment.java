/*
 * Shows constitution data as a radar chart and as a taller trend line chart, and opens the
 * full-screen drawer with that line chart when tapped. setData must be called before
 * onActivityCreated. The same constitutionArrayNew list serves as radar categories, line legend
 * and drawer legend.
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
import com.raltetix.pixpro.databinding.CheckTrend3FragmentBinding;
import com.raltetix.pixpro.ui.check.report.level2.CheckReportChartDrawerPopupView;
import com.raltetix.pixpro.utils.DensityUtil;
import com.raltetix.pixpro.utils.popup.BaseFullScreenView;

import java.util.List;

/**
 * 显示体质变化趋势
 */
public class CheckTrend3Fragment extends Fragment {
    private static final String TAG = "CheckTrend3Fragment";

    private CheckTrend3FragmentBinding bindingView;
    private List<CharacterCurve> checkResultChart;
    private List<CharacterCurve> constitutionArrayNew;
    private List<LineChartData> initLineData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.check_trend3_fragment, container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.radarChart.setData(checkResultChart, constitutionArrayNew, "图1.体质雷达分布图");

        // The height is two thirds of the second value from getDisplayWidthAndHeight, and the
        // division happens first. For example, 2000 / 3 = 666, and 666 * 2 = 1332 rather than
        // 1333.
        int chartHeight = DensityUtil.getDisplayWidthAndHeight()[1] / 3 * 2;
        bindingView.lineChart.setChartHeight(chartHeight);
        bindingView.lineChart.showFullScreen();
        bindingView.lineChart.setData(initLineData, constitutionArrayNew, "图2.体质变化趋势图");
        // Type 3 goes to the drawer along with the same line data and constitution list used by
        // the inline chart.
        bindingView.lineChart.setOnClickListener(v -> showChartDrawer(3, initLineData, constitutionArrayNew, "体质变化趋势图"));
    }

    public void setData(List<CharacterCurve> checkResultChart, List<CharacterCurve> constitutionArrayNew, List<LineChartData> lineData) {
        this.checkResultChart = checkResultChart;
        this.constitutionArrayNew = constitutionArrayNew;
        this.initLineData = lineData;
    }

    /**
     * A new popup is created per call; the cast is needed because build() is typed as the base
     * view.
     */
    private void showChartDrawer(int type, List<LineChartData> lineData, List<CharacterCurve> legend, String title) {
        BaseFullScreenView view = new CheckReportChartDrawerPopupView(getContext()).build();
        ((CheckReportChartDrawerPopupView) view).setData(type, lineData, legend, title);
        view.show();
    }
}
