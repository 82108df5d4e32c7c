// Stand-in for MPAndroidChart's Chart: a view that keeps its data, legend and description and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final float mDensity;
    private float mExtraBottomOffset;
    private float mExtraRightOffset;
    private boolean mTouchEnabled = true;
    private float mMaxHighlightDistance;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * mDensity);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /**
     * In dp.
     */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /**
     * In dp.
     */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    /**
     * The touch flag and the highlight distance are only stored and never read here, so this stub
     * has no touch handling, unlike MPAndroidChart, where these settings govern gestures and
     * highlighting.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = distDp;
    }

    /**
     * This stub only requests a redraw, unlike MPAndroidChart, which first recomputes the data's
     * ranges and offsets.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * This stub only redraws the chart at once and ignores the durations and easing, unlike
     * MPAndroidChart, whose animate methods animate the drawing over the given time; animateY and
     * both animateXY overloads below behave the same way.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        float pad = 16 * mDensity;
        RectF content = mViewPortHandler.getContentRect();
        content.set(pad * 3, pad * 2, getWidth() - pad - mExtraRightOffset * mDensity,
                getHeight() - pad * 3 - mExtraBottomOffset * mDensity);
        drawChart(canvas, content);
        drawLegend(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            setTextStyle(mDescription.getTextSize(), mDescription.getTextColor(), Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, getHeight() - pad / 2, mTextPaint);
        }
    }

    protected abstract void drawChart(Canvas canvas, RectF content);

    /**
     * One form and label per data set, or per slice for a pie, stacked when vertical.
     */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        setTextStyle(mLegend.getTextSize(), mLegend.getTextColor(), Paint.Align.LEFT);
        float form = mLegend.getFormSize() * mDensity;
        float lineHeight = Math.max(form, mTextPaint.getTextSize()) * 1.5f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        // CENTER alignment is placed like LEFT here, and the draw-inside flag is never read,
        // unlike MPAndroidChart, which centres the legend and honours that flag.
        float x = right ? getWidth() - 140 * mDensity : mLegend.getXOffset() * mDensity;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? lineHeight : getHeight() - lineHeight / 2;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - form, x + form, y, mPaint);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x + form * 1.5f, y, mTextPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += form * 2.5f + mTextPaint.measureText(label);
            }
        }
    }

    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    protected void setTextStyle(float sizeDp, int color, Paint.Align align) {
        mTextPaint.setTextSize(sizeDp * mDensity);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(align);
        mTextPaint.setStyle(Paint.Style.FILL);
    }

    protected void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry entry, int dataSetIndex, float x, float y) {
        setTextStyle(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
        String text = set.getValueFormatter().getFormattedValue(entry.getY(), entry, dataSetIndex, mViewPortHandler);
        canvas.drawText(text, x, y, mTextPaint);
    }
}
