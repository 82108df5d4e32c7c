/*
 * Full-screen popup that shows a titled line chart of check-report data. The caller must call
 * setData before the popup builds its view, because initView reads the stored title, chart data
 * and curve list once and hands them straight to the chart. The close button dismisses the popup.
 */
package com.raltetix.pixpro.ui.check.report.level2;

import android.content.Context;
import android.widget.TextView;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.ui.check.report.view.chart.MyLineChart;
import com.raltetix.pixpro.ui.check.report.view.chart.MyScatterChart;
import com.raltetix.pixpro.utils.DensityUtil;
import com.raltetix.pixpro.utils.popup.BaseFullScreenView;

import java.util.List;

public class CheckReportChartDrawerPopupView extends BaseFullScreenView {

    private TextView title;

    private MyLineChart lineChart;

    private MyScatterChart scatterChart;

    private int index;

    private List<LineChartData> lineChartDataList;

    private List<CharacterCurve> colorOfTongueCurvesList;

    private String titleContext;

    public CheckReportChartDrawerPopupView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        title = findViewById(R.id.title);
        lineChart =  findViewById(R.id.line_chart);
        title.setText(titleContext);
        // Element 1 of the display size pair is the height, and nine tenths of it is kept. The
        // division runs before the multiplication, so a 1920 px height gives 1920 / 10 = 192, then
        // 192 * 9 = 1728, and any remainder below ten is dropped.
        int height = DensityUtil.getDisplayWidthAndHeight()[1] / 10 * 9;
        lineChart.setChartHeight(height);
        lineChart.setData(lineChartDataList, colorOfTongueCurvesList, "");
    }

    public void setData(int index, List<LineChartData> lineChartDataList, List<CharacterCurve> colorOfTongueCurvesList, String title) {
        this.index = index;
        this.lineChartDataList = lineChartDataList;
        this.colorOfTongueCurvesList = colorOfTongueCurvesList;
        this.titleContext = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_report_chart_drawer_popup_view;
    }

}
