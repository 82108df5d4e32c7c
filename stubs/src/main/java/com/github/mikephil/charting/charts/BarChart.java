// Stand-in for MPAndroidChart's BarChart: draws each entry as a bar from 0 to its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set) {
        // Bar width is fixed at 0.85 x units here, whereas MPAndroidChart takes it from
        // BarData.setBarWidth, which only defaults to 0.85.
        float halfWidth = (toPixelX(0.85f) - toPixelX(0f)) / 2;
        float base = toPixelY(Math.max(0f, mAxisLeft.getAxisMinimum()));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x - halfWidth, Math.min(base, toPixelY(e.getY())), x + halfWidth, Math.max(base, toPixelY(e.getY())), mPaint);
        }
    }
}
