// Stand-in for MPAndroidChart's IScatterDataSet: what a scatter chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;

public interface IScatterDataSet {

    ScatterChart.ScatterShape getScatterShape();

    float getScatterShapeSize();
}
