// Stand-in for MPAndroidChart's BarLineChartBase: a chart on an x axis and left/right y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected RectF mContent;
    private boolean mDrawGridBackground;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored, because this stub handles no touch,
     * unlike MPAndroidChart, which pans and zooms the chart on touch.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Values are drawn at the entries only while the data has fewer entries than this.
     */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    protected float toPixelX(float x) {
        return mContent.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width();
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        mContent = content;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        mXAxis.calculate(minX, maxX);
        // Both y axes get the range of all data sets here, and every value is placed by the left
        // axis, whereas MPAndroidChart gives each axis the range of the data sets that depend on
        // it.
        mAxisLeft.calculate(minY, maxY);
        mAxisRight.calculate(minY, maxY);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, mPaint);
        }
        drawAxis(canvas, mXAxis, true);
        drawAxis(canvas, mAxisLeft, false);
        if (mAxisRight.isEnabled()) {
            drawAxis(canvas, mAxisRight, false);
        }
        int index = 0;
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        for (DataSet<? extends Entry> set : mData.getSets()) {
            drawDataSet(canvas, set);
            if (drawValues && set.isDrawValuesEnabled()) {
                for (Entry e : set.getValues()) {
                    drawValue(canvas, set, e, index, toPixelX(e.getX()), toPixelY(e.getY()) - 6 * mDensity);
                }
            }
            index++;
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, boolean horizontal) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean right = axis == mAxisRight;
        boolean top = horizontal && mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineX = right ? mContent.right : mContent.left;
        float lineY = top ? mContent.top : mContent.bottom;
        mPaint.setStyle(Paint.Style.STROKE);
        setTextStyle(axis.getTextSize(), axis.getTextColor(), horizontal ? Paint.Align.CENTER : right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        for (float v : axis.getTickValues()) {
            float p = horizontal ? toPixelX(v) : toPixelY(v);
            if (axis.isDrawGridLinesEnabled()) {
                // Grid lines use a fixed light grey here, whereas MPAndroidChart draws them in the
                // axis's own grid colour.
                mPaint.setColor(0xFFCCCCCC);
                mPaint.setStrokeWidth(mDensity);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                if (horizontal) {
                    canvas.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
                } else {
                    canvas.drawLine(mContent.left, p, mContent.right, p, mPaint);
                }
                mPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getValueFormatter().getFormattedValue(v, axis);
                if (horizontal) {
                    float ly = top ? lineY - 4 * mDensity : lineY + mTextPaint.getTextSize() + 4 * mDensity;
                    canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), p, ly);
                    canvas.drawText(label, p, ly, mTextPaint);
                    canvas.restore();
                } else {
                    canvas.drawText(label, lineX + (right ? 4 : -4) * mDensity, p + mTextPaint.getTextSize() / 3, mTextPaint);
                }
            }
        }
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(axis.getAxisLineWidth() * mDensity);
        if (horizontal) {
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        } else {
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set);
}
