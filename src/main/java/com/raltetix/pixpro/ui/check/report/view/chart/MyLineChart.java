/*
 * Draws a line chart of check records over time, with a title above or below it and a fullscreen
 * button. setData keeps the record list and the curve-name list, turns each record into a point,
 * and then configures the chart. Each point's x is the record's position plus one, and its y is
 * the record's curve sort value. The axis and point formatters read both lists back to turn
 * numbers into check times and curve names. A height given to setChartHeight takes effect on the
 * next setData.
 */
package com.raltetix.pixpro.ui.check.report.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.data.model.check.LineChartData;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.SimpleUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @des 折线图
 */

public class MyLineChart extends LinearLayout {

    private static final String TAG = "MyLineChart";

    private LineChart line;
    private TextView top_title, bottom_title;
    private ImageView fullscreen;

    private int blueColor;

    /**
     * Points built by setData; x starts at 1, which leaves a free unit on each side of the data.
     */
    List<Entry> lineData;

    /**
     * Kept for the x-axis formatter, which maps an x position back to a record's check time.
     */
    List<LineChartData> lineChartDataList;

    /**
     * Indexed by a rounded y value to get the name shown on the y-axis and above each point.
     */
    List<CharacterCurve> colorOfTongueCurvesList;

    /**
     * Zero or less keeps the layout's own height; a positive value replaces the chart's layout
     * params with full width and this height.
     */
    private int chartHeight;

    private int textSize = 16;

    private OnClickFullScreenListener onClickFullScreenListener;

    public MyLineChart(Context context) {
        this(context, null);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.my_line_chart, this, true);
        line = findViewById(R.id.line);
        top_title = findViewById(R.id.top_title);
        bottom_title = findViewById(R.id.bottom_title);
        fullscreen = findViewById(R.id.fullscreen);
        blueColor = CommonUtils.getColor(R.color.colorBlue);
        int textColor = CommonUtils.getColor(R.color.colorSecondary);
        line.setNoDataText("未检索到数据");
        line.setNoDataTextColor(textColor);
    }

    /**
     * Must run after setData has filled lineData and both lists, because the data set, the axes
     * and the formatters all read them.
     */
    private void initLineChart() {
        if (chartHeight > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, chartHeight);
            line.setLayoutParams(params);
        }
        LineDataSet set = new LineDataSet(this.lineData, "苔色");
        LineData data = new LineData(set);
        line.setData(data);
        line.animateX(600);

        YAxis rightAxis = line.getAxisRight();
        rightAxis.setEnabled(false);
        Description description = line.getDescription();
        description.setEnabled(false);
        description.setText("这是修改那串英文的方法");
        //设置文本大小
        description.setTextSize(20);
        //设置文本的颜色
        description.setTextColor(Color.RED);
        Legend mLegend = line.getLegend();
        mLegend.setEnabled(false);
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        initXAxis();
        initYAxis();

        line.setExtraBottomOffset(10F);
        line.setExtraRightOffset(60f);

        set.setColor(CommonUtils.getColor(R.color.statistics_check_record_line_chart_line_color));
        set.setLineWidth(2f);
        set.setCircleColor(CommonUtils.getColor(R.color.statistics_check_record_line_chart_circle_color));
        set.setCircleRadius(4f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(14);
        // Point labels use the same mapping as the y-axis: a value of 2 shows the name at index 2,
        // and a rounded value past the end of the list shows nothing.
        set.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            //设置数据点显示的文字
            int characterCurveSort = Math.round(value);
            if (characterCurveSort < colorOfTongueCurvesList.size()) {
                return colorOfTongueCurvesList.get(characterCurveSort).getCharacterName();
            }
            return "";
        });

        line.notifyDataSetChanged();
        line.invalidate();

    }

    /**
     * 初始化Y坐标轴
     */
    private void initYAxis() {
        YAxis leftAxis = line.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置不均匀虚线，可以自己设置颜色虚线大小以及间隔大小
        leftAxis.setDrawGridLines(true);//是否绘制图内的线条
        leftAxis.setAxisLineColor(blueColor);//设置轴线的颜色
        leftAxis.setAxisLineWidth(2);//轴线的宽度
        leftAxis.setTextSize(textSize);

        // Rounds the axis value to an index into the curve-name list; with 3 names, the labels at
        // 0, 1 and 2 get names and the label at 3 stays empty.
        leftAxis.setValueFormatter((value, axis) -> {
            int characterCurveSort = Math.round(value);
            if (characterCurveSort < colorOfTongueCurvesList.size()) {
                return colorOfTongueCurvesList.get(characterCurveSort).getCharacterName();
            }
            return "";
        });

        // 设置y轴最小值
        leftAxis.setAxisMinimum(0f);

        // 设置y轴最大值
        leftAxis.setAxisMaximum(colorOfTongueCurvesList.size());

        // 设置间隔距离
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        // Granularity 1, a range of 0 to size and size + 1 labels put one label on each whole
        // number; 4 names give labels at 0 through 4.
        leftAxis.setLabelCount(colorOfTongueCurvesList.size() + 1, false);

    }

    /**
     * 初始化X坐标轴
     */
    private void initXAxis() {
        XAxis xAxis = line.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);//设置不均匀虚线，可以自己设置颜色虚线大小以及间隔大小
        xAxis.setDrawGridLines(true);//是否绘制图内的线条
        xAxis.setAxisLineColor(blueColor);//设置轴线的颜色
        xAxis.setAxisLineWidth(2);//轴线的宽度
        xAxis.setTextSize(textSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //X轴的位置
        // x values start at 1, so position - 1 is the record index: with 3 records, x = 2 shows
        // the second record's check time, while 0 and 4 stay blank.
        xAxis.setValueFormatter((value, axis) -> {
            int position = Math.round(value);
            if (position > 0 && position <= lineChartDataList.size()) {
                return lineChartDataList.get(position - 1).getCheckTime();//X轴显示的数据，数据点从1开始
            }
            return "";
        });

        // 设置X轴最大值
        xAxis.setAxisMaximum(lineChartDataList.size() + 1);
        // A range of 0 to size + 1 leaves one empty unit before the first point and one after the
        // last; 3 records give an axis from 0 to 4.
        xAxis.setAxisMinimum(0f);

        xAxis.setLabelRotationAngle(-40);

        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
    }

    public void showFullScreen() {
        fullscreen.setVisibility(VISIBLE);
    }

    /**
     * Shortcut that puts the title below the chart.
     */
    public void setData(List<LineChartData> lineChartDataList, List<CharacterCurve> colorOfTongueCurvesList, String title) {
        setData(lineChartDataList, colorOfTongueCurvesList, title, ChartConstant.BOTTOM_TITLE);
    }

    public void setData(List<LineChartData> lineChartDataList, List<CharacterCurve> colorOfTongueCurvesList, String title, int titlePosition) {

        // A null or empty list in either argument returns before anything is stored, leaving the
        // chart and the titles as they were.
        if (CollectionUtils.isEmpty(lineChartDataList)) {
            return;
        }
        if (CollectionUtils.isEmpty(colorOfTongueCurvesList)) {
            return;
        }

        this.lineChartDataList = lineChartDataList;
        this.colorOfTongueCurvesList = colorOfTongueCurvesList;

        lineData = new ArrayList<>();
        for (int i = 0; i < lineChartDataList.size(); i++) {
            // y is the record's curve sort as an int, which the y-axis and point formatters read
            // as an index into the curve-name list.
            int showCharacterCurveSort = SimpleUtils.ObjectToInt(lineChartDataList.get(i).getCharacterCurveSort()); //Y轴展示的数据
            lineData.add(new Entry(i + 1, showCharacterCurveSort));
        }
        initLineChart();
        // A blank title leaves both title views untouched; any position other than TOP_TITLE goes
        // to the bottom title.
        if (StringUtils.isNotBlank(title)) {
            if (titlePosition == ChartConstant.TOP_TITLE) {
                top_title.setVisibility(View.VISIBLE);
                top_title.setText(title);
            } else {
                bottom_title.setVisibility(View.VISIBLE);
                bottom_title.setText(title);
            }
        }
    }

    /**
     * Read only inside initLineChart, so it must be called before setData to take effect.
     */
    public void setChartHeight(int chartHeight) {
        this.chartHeight = chartHeight;
    }

    public void setOnClickFullScreenListener(OnClickFullScreenListener onClickFullScreenListener) {
        this.onClickFullScreenListener = onClickFullScreenListener;
        // A click on the fullscreen icon calls the stored listener; showFullScreen makes the icon
        // visible.
        fullscreen.setOnClickListener(v -> this.onClickFullScreenListener.click());
    }

    public interface OnClickFullScreenListener {
        void click();
    }

}
