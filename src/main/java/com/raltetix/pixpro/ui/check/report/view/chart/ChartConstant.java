/*
 * Title position flags read by MyLineChart.setData: above or below the chart.
 */
package com.raltetix.pixpro.ui.check.report.view.chart;

/**
 * @des 图表标题位置
 */

public class ChartConstant {

    public static final int TOP_TITLE = 1;
    public static final int BOTTOM_TITLE = 2;

}
