/*
 * Draws a scatter chart in which each record of a list becomes one column of points on the x axis,
 * with the y values parsed from that record's config text and the y-axis labels taken from a list
 * of character names. Callers may call setChartHeight first and then the public setData, which
 * parses the points and calls initScatterChart. That method configures the chart and calls the
 * private setData, which builds the dataset and calls initXAxis and initYAxis. Both axis
 * formatters read the stored lists each time labels are drawn. A title goes above or below the
 * chart, and a fullscreen icon can be shown and wired to a listener.
 */
package com.raltetix.pixpro.ui.check.report.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MyScatterChart extends LinearLayout {

    /**
     * Label text size shared by both axes.
     */
    private int textSize = 16;
    private int blueColor;

    private ScatterChart mScatterChart;

    private List<CharacterCurve> colorOfTongueCurvesList;
    private List<LineChartData> lineChartDataList;
    private ArrayList<Entry> lineData;
    private TextView top_title;
    private TextView bottom_title;

    private ImageView fullscreen;

    public MyScatterChart(Context context) {
        this(context, null);
    }

    public MyScatterChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaches the layout to this view, so the findViewById calls below find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.my_scatter_chart, this, true);

        // Resolved once here and used for the line colour of both axes.
        blueColor = getResources().getColor(R.color.colorBlue);

        mScatterChart = findViewById(R.id.mScatterChart);
        top_title = findViewById(R.id.top_title);
        bottom_title = findViewById(R.id.bottom_title);

        fullscreen = findViewById(R.id.fullscreen);

        int textColor = CommonUtils.getColor(R.color.colorSecondary);

        // Shown while the chart has no data, that is, until setData runs.
        mScatterChart.setNoDataText("未检索到数据");
        mScatterChart.setNoDataTextColor(textColor);
    }

    /**
     * Zero by default, which keeps the chart height from the layout; only a positive value
     * replaces it, and only when initScatterChart runs.
     */
    private int chartHeight;

    /**
     * 初始化
     */
    private void initScatterChart() {
        if (chartHeight > 0) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, chartHeight);
            mScatterChart.setLayoutParams(layoutParams);
        }

        mScatterChart.getDescription().setEnabled(false);

        mScatterChart.setDrawGridBackground(false);

        mScatterChart.setTouchEnabled(true);
        mScatterChart.setMaxHighlightDistance(10f);

        // enable dragging
        mScatterChart.setDragEnabled(true);
        // enable scaling
        mScatterChart.setScaleEnabled(true);

        // The private setData later sets this to 0, which replaces the 10 set here.
        mScatterChart.setMaxVisibleValueCount(10);
        mScatterChart.setPinchZoom(true);

        Legend l = mScatterChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXOffset(5f);

        // initYAxis sets the same minimum again, along with a maximum tied to the name list.
        mScatterChart.getAxisLeft().setAxisMinimum(0);

        // disable right y-axis
        mScatterChart.getAxisRight().setEnabled(false);

        mScatterChart.getXAxis().setDrawGridLines(false);

        // Runs last so that the dataset, axes and refresh apply on top of the settings above.
        setData();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The only dataset, built from the points collected by the public setData; its label would
        // appear only in the legend, which is turned off below.
        ScatterDataSet set1 = new ScatterDataSet(lineData,  "病性");
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setColor(ColorTemplate.COLORFUL_COLORS[0]);
        set1.setScatterShapeSize(8f);

        ArrayList<IScatterDataSet> lineSets = new ArrayList<>();
        lineSets.add(set1);
        ScatterData scatterData = new ScatterData(lineSets);
        mScatterChart.setData(scatterData);

        final ScatterData lineData = mScatterChart.getData();
        lineData.setHighlightEnabled(true);

        //设置动画属性
        mScatterChart.animateXY(1000, 1000);
        // With a limit of 0 the library's entry count is never below it, so no value labels are
        // drawn on the points.
        mScatterChart.setMaxVisibleValueCount(0);

        //隐藏图例
        Legend l = mScatterChart.getLegend();
        l.setEnabled(false);

        //设置x轴
        initXAxis();
        //设置y轴
        initYAxis();

        // don't forget to refresh the drawing
        mScatterChart.notifyDataSetChanged();
        // notifyDataSetChanged recomputes the data bounds and invalidate redraws with the new data
        // and axes.
        mScatterChart.invalidate();

    }

    /**
     * 初始化x轴
     */
    private void initXAxis() {
        XAxis xAxis = mScatterChart.getXAxis();
        //设置x轴状态
        xAxis.setDrawGridLines(false);
        // 设置轴线的颜色
        xAxis.setAxisLineColor(blueColor);
        // 设置轴线的宽度
        xAxis.setAxisLineWidth(2f);
        //设置x轴字体大小
        xAxis.setTextSize(textSize);
        //将x轴的位置设置到底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴的刻度值
        xAxis.setValueFormatter((value, axis) -> {
            // Points sit at x = record index + 1, so labels 1 to size map to list index value - 1,
            // and the padding ticks 0 and size + 1 stay blank. Example: with 3 records, tick 2
            // shows the second record's check time.
            int index = Math.round(value);
            if (index <= 0 || index > lineChartDataList.size()) {
                return "";
            } else {
                return lineChartDataList.get(index - 1).getCheckTime();
            }
        });

        // One empty slot on each side keeps the first and last columns off the chart edges.
        xAxis.setAxisMaximum(lineChartDataList.size() + 1);
        xAxis.setAxisMinimum(0);
        // Tilts the time labels so long ones overlap less.
        xAxis.setLabelRotationAngle(-40);
        xAxis.setGranularityEnabled(true);
        // Granularity 1 keeps labels on whole numbers, matching the integer positions of the
        // records.
        xAxis.setGranularity(1f);
    }

    /**
     * 初始化y轴
     */
    private void initYAxis() {
        YAxis axisLeft = mScatterChart.getAxisLeft();
        //设置网格线的状态
        axisLeft.setDrawGridLines(false);
        // 设置轴线的颜色
        axisLeft.setAxisLineColor(blueColor);
        // 设置轴线的宽度
        axisLeft.setAxisLineWidth(2f);
        //设置y轴字体大小
        axisLeft.setTextSize(textSize);
        //设置y轴的刻度值
        axisLeft.setValueFormatter((value, axis) -> {
            // A y value n is labelled with the name at index n. Example: with 3 names, ticks 0, 1
            // and 2 show names and tick 3 is blank.
            int index = Math.round(value);
            if (index < colorOfTongueCurvesList.size()) {
                return colorOfTongueCurvesList.get(index).getCharacterName();
            } else {
                return "";
            }
        });

        axisLeft.setAxisMinimum(0);
        // The maximum equals the list size, so the top tick is the blank one.
        axisLeft.setAxisMaximum(colorOfTongueCurvesList.size());
        axisLeft.setGranularityEnabled(true);
        axisLeft.setGranularity(1f);
        // 每个刻度值显示一个标签
        axisLeft.setLabelCount(colorOfTongueCurvesList.size() + 1, false);
    }

    /**
     * 设置数据
     *
     * @param lineChartDataList
     * @param colorOfTongueCurvesList
     * @param title
     */
    public void setData(List<LineChartData> lineChartDataList,
                        List<CharacterCurve> colorOfTongueCurvesList,
                        String title) {
        // Defaults to BOTTOM_TITLE, so the title goes below the chart.
        setData(lineChartDataList, colorOfTongueCurvesList, title, ChartConstant.BOTTOM_TITLE);
    }

    /**
     * 设置数据
     *
     * @param lineChartDataList
     * @param colorOfTongueCurvesList
     * @param title
     * @param titlePosition 1上，2下
     */
    public void setData(List<LineChartData> lineChartDataList,
                        List<CharacterCurve> colorOfTongueCurvesList,
                        String title, int titlePosition) {

        // Kept in fields because the axis formatters read them on every redraw, not only during
        // this call.
        this.lineChartDataList = lineChartDataList;
        this.colorOfTongueCurvesList = colorOfTongueCurvesList;
        // Rebuilt on each call, so points from an earlier call are dropped.
        lineData = new ArrayList<>();
        // Example: config "2,5" on the first record adds the points (1, 2) and (1, 5). Spaces and
        // empty parts are skipped; a non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        for (int i = 0; i < lineChartDataList.size(); i++) {
            LineChartData lineChartData = lineChartDataList.get(i);
            String[] configValues = StringUtils.split(lineChartData.getSingleConfig(), ", ");
            for (String s : configValues) {
                int value = Integer.parseInt(s);
                // x is i + 1 so the first record lands at x = 1, leaving x = 0 as padding for the
                // x-axis formatter.
                lineData.add(new Entry(i + 1, value));
            }
        }

        // Must come after the fields above are set, since the chart, axes and dataset are all
        // built from them.
        initScatterChart();

        // Only TOP_TITLE puts the title on top. Every other value shows it at the bottom.
        if (titlePosition == ChartConstant.TOP_TITLE) {
            bottom_title.setVisibility(View.GONE);
            top_title.setVisibility(View.VISIBLE);
            top_title.setText(title);
        } else {
            top_title.setVisibility(View.GONE);
            bottom_title.setVisibility(View.VISIBLE);
            bottom_title.setText(title);
        }
    }

    /**
     * Read only in initScatterChart, so it takes effect only when set before the next setData
     * call.
     */
    public void setChartHeight(int height) {
        this.chartHeight = height;
    }

    public void showFullScreen() {
        fullscreen.setVisibility(View.VISIBLE);
    }

    private OnClickFullScreenListener onClickFullScreenListener;

    public void setOnClickFullScreenListener(OnClickFullScreenListener listener) {
        onClickFullScreenListener = listener;
        // The lambda reads the field at click time, so a later call changes the target without
        // setting a new click listener.
        fullscreen.setOnClickListener(v -> onClickFullScreenListener.click());
    }

    public interface OnClickFullScreenListener {
        void click();
    }
}
