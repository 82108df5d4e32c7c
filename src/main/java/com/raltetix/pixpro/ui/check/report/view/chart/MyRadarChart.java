/*
 * Draws a radar chart with one spoke per curve in a full curve list, and plots values only for the
 * curves present in a second list. setData builds the entries from both lists and keeps the full
 * list for the spoke labels. It then configures and animates the chart and sets the title. The
 * radial axis runs from 0 to the largest plotted value, which is found while the entries are
 * built.
 */
package com.raltetix.pixpro.ui.check.report.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.check.CharacterCurve;
import com.raltetix.pixpro.utils.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @des 雷达图
 */

public class MyRadarChart extends LinearLayout {

    private RadarChart radar;
    private TextView title;

    /**
     * One entry per distinct curve sort, in the order the sorts were first seen.
     */
    List<RadarEntry> radarData;

    /**
     * Spoke labels are taken from this list by spoke index.
     */
    List<CharacterCurve> characterChart;

    /**
     * The largest value of the current data, found anew on every setData. It stays 0 if no value
     * is positive.
     */
    private int max = 0;

    public MyRadarChart(Context context) {
        this(context, null);
    }

    public MyRadarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated unattached and then added, so the findViewById calls below search the inflated
        // child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_radar_chart, this, false);
        addView(view);
        radar = findViewById(R.id.radar);
        title = findViewById(R.id.title);
        int textColor = CommonUtils.getColor(R.color.colorSecondary);
        radar.setNoDataText("未检索到数据");
        radar.setNoDataTextColor(textColor);
    }

    /**
     * Reads radarData, characterChart and max, so it only works after setData has built the
     * entries and stored the list.
     */
    private void initRadarChart() {
        int color = getResources().getColor(R.color.colorBlue);
        RadarDataSet set = new RadarDataSet(radarData, "苔色");
        set.setColor(color);
        set.setFillColor(color);
        set.setDrawFilled(true); //设置包括的范围区域填充颜色
        set.setFillAlpha(180); //设置透明度
        set.setLineWidth(2f);//设置线宽
        set.setDrawHighlightCircleEnabled(true);
        set.setDrawHighlightIndicators(false);

        RadarData data = new RadarData(set);

        radar.setData(data);
        radar.invalidate();
        radar.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        YAxis yAxis = radar.getYAxis();
        radar.getYAxis().setAxisMinimum(0);

        XAxis xAxis = radar.getXAxis();
        xAxis.setTextSize(18f);
        xAxis.setAxisMinimum(0f);
        // Spoke index 1 shows the name of characterChart element 1; an index past the end of the
        // list shows nothing.
        xAxis.setValueFormatter((value, axis) -> {
            int count = Math.round(value);
            if (count < characterChart.size()) {
                return characterChart.get(count).getCharacterName();
            }
            return "";
        });

        set.setDrawValues(false);
        //设置字体大小
        set.setValueTextSize(12f);
        //设置字体颜色
        set.setValueTextColor(Color.CYAN);

        yAxis.setDrawLabels(false);
        yAxis.setTextColor(Color.GRAY);

        // Largest getCharacterCurveSortNum of this data, so the biggest value reaches the outer
        // ring.
        yAxis.setAxisMaximum(max);
        yAxis.setAxisMinimum(0f);
        // Four evenly spaced divisions from 0 to max.
        yAxis.setLabelCount(4, true);

        Description d = radar.getDescription();
        d.setEnabled(false);
        d.setText("这是修改那串英文的方法");
        //设置文本大小
        d.setTextSize(20);
        //设置文本的颜色
        d.setTextColor(Color.CYAN);

        Legend mLegend = radar.getLegend();
        mLegend.setEnabled(false);
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        radar.notifyDataSetChanged();
        radar.invalidate();

    }

    /**
     * The entries are built first because getRadarData also sets max, which initRadarChart uses
     * for the axis range.
     */
    public void setData(List<CharacterCurve> showCharacters, List<CharacterCurve> characterChart, String title) {
        radarData = getRadarData(showCharacters, characterChart);
        this.characterChart = characterChart;
        initRadarChart();
        this.title.setText(title);
    }

    /**
     * Every sort from characterChart first gets 0, in list order; values from showCharacters then
     * overwrite by sort. Chart sorts 0, 1 and 2 with one shown curve of sort 1 and value 3 give
     * entries 0, 3, 0 and a max of 3. A shown sort that is absent from characterChart is added
     * after the others, and for a duplicate sort the last value wins.
     */
    private List<RadarEntry> getRadarData(List<CharacterCurve> showCharacters, List<CharacterCurve> characterChart) {
        List<RadarEntry> mRadarData = new ArrayList<>();
        //所有的特征曲线维度都要显示
        Map<Integer, Integer> allCurveNameMap = new LinkedHashMap<>();
        // Reset on each call so that an earlier data set cannot raise the axis maximum.
        max = 0;
        for (CharacterCurve characterCurve : characterChart) {
            allCurveNameMap.put(characterCurve.getCharacterCurveSort(), 0);
        }

        for (CharacterCurve characterCurve : showCharacters) {
            int characterCurveSortNum = characterCurve.getCharacterCurveSortNum();
            if (characterCurveSortNum > max) {
                max = characterCurveSortNum;
            }
            allCurveNameMap.put(characterCurve.getCharacterCurveSort(), characterCurveSortNum);
        }

        // LinkedHashMap keeps insertion order, so entry positions follow characterChart and line
        // up with its spoke labels.
        for (Integer index : allCurveNameMap.keySet()) {
            mRadarData.add(new RadarEntry(allCurveNameMap.get(index)));
        }

        return mRadarData;
    }

}
