// Stand-in for MPAndroidChart's ScatterChart: draws each entry as a shape at its point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    /**
     * Only two shapes exist in this stub, and no entry values are drawn, unlike MPAndroidChart,
     * which offers more scatter shapes and draws values when enabled.
     */
    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set) {
        IScatterDataSet scatterSet = (IScatterDataSet) set;
        float half = scatterSet.getScatterShapeSize() * mDensity / 2;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            mPaint.setColor(set.getColor(i));
            if (scatterSet.getScatterShape() == ScatterShape.CIRCLE) {
                canvas.drawCircle(x, y, half, mPaint);
            } else {
                canvas.drawRect(x - half, y - half, x + half, y + half, mPaint);
            }
        }
    }
}
