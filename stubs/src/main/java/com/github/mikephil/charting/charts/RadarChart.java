// Stand-in for MPAndroidChart's RadarChart: one spoke per entry, each data set drawn as a polygon over them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        int spokes = 0;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (RadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
            for (RadarEntry e : set.getValues()) {
                min = Math.min(min, e.getValue());
                max = Math.max(max, e.getValue());
            }
        }
        mYAxis.calculate(Math.min(min, 0f), max);
        mXAxis.calculate(0f, spokes);
        float radius = Math.min(content.width(), content.height()) / 2;
        float cx = content.centerX();
        float cy = content.centerY();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.LTGRAY);
        setTextStyle(mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER);
        // Only the spokes are drawn, with no inner web rings joining them, unlike MPAndroidChart's
        // RadarChart, which draws those rings by default.
        for (int i = 0; i < spokes; i++) {
            float[] end = point(cx, cy, radius, i, spokes);
            canvas.drawLine(cx, cy, end[0], end[1], mPaint);
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float[] at = point(cx, cy, radius + mTextPaint.getTextSize(), i, spokes);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(i, mXAxis), at[0], at[1], mTextPaint);
            }
        }
        float range = mYAxis.getAxisMaximum() - mYAxis.getAxisMinimum();
        for (RadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                float[] p = point(cx, cy, radius * (e.getValue() - mYAxis.getAxisMinimum()) / range, i, spokes);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, 0, p[0], p[1]);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(path, mPaint);
        }
    }

    private static float[] point(float cx, float cy, float distance, int index, int count) {
        double angle = Math.toRadians(index * 360.0 / count - 90);
        return new float[]{cx + (float) (Math.cos(angle) * distance), cy + (float) (Math.sin(angle) * distance)};
    }
}
