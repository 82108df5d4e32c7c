// Stand-in for MPAndroidChart's LineChart: joins each data set's entries with a line and marks them with circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub never draws entry values, even when they are enabled, unlike MPAndroidChart's
     * LineChart, which draws them.
     */
    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> dataSet) {
        LineDataSet set = (LineDataSet) dataSet;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            } else {
                path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor(0));
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(path, mPaint);
        float radius = set.getCircleRadius() * mDensity;
        for (Entry e : set.getValues()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), radius, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), radius / 2, mPaint);
            }
        }
    }
}
