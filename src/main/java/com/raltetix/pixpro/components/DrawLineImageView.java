/*
 * Image view that draws its own copy of a bitmap at the origin and outlines a quadrilateral over
 * it in green, with a red dot on the left-top corner. setBitmapAndCoords stores the bitmap and the
 * four corners, then asks for a redraw. onDraw computes a shrink ratio when the bitmap is larger
 * than the view, then replaces the bitmap and corner fields with scaled versions before drawing.
 * Because the fields are replaced, the scaled state carries over into later draws.
 */
package com.raltetix.pixpro.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DrawLineImageView extends AppCompatImageView {
    private static final String TAG = "DrawLineImageView";
    private Paint paint;
    private Bitmap bitmap;
    private float[] leftTop, rightTop, rightBottom, leftBottom;
    private float ratio = 1;
    private Matrix matrix;

    public DrawLineImageView(Context context) {
        super(context);
        paint = new Paint();
        matrix = new Matrix();
    }

    public DrawLineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        matrix = new Matrix();
    }

    public DrawLineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        matrix = new Matrix();
    }

    /**
     * The bitmap must be non-null because copy is called on it. Each corner is read as [x, y] in
     * bitmap pixels, so every array needs at least two elements.
     */
    public void setBitmapAndCoords(Bitmap bitmap, float[] leftTop, float[] rightTop, float[] rightBottom
            , float[] leftBottom) {
        // A mutable ARGB_8888 copy lets later rescaling replace this field without touching the
        // caller's bitmap.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
        invalidate();// 重绘
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 首先绘制bitmap
        if (bitmap == null) {
            // Nothing is drawn until setBitmapAndCoords runs; the corner arrays are only read
            // after this check.
            return;
        }

        // 计算缩放的ratio（如果是缩小则要缩放）
        calculateRatio();

        // 缩放bitmap
        if (ratio != 1) {
            scaleImage();
            scaleCoords();
        }

        // The bitmap is drawn at 0,0 without centering, so the corner coordinates share its pixel
        // space.
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.f);
        canvas.drawLine(leftTop[0], leftTop[1], rightTop[0], rightTop[1], paint);
        canvas.drawLine(rightTop[0], rightTop[1], rightBottom[0], rightBottom[1], paint);
        canvas.drawLine(rightBottom[0], rightBottom[1], leftBottom[0], leftBottom[1], paint);
        canvas.drawLine(leftBottom[0], leftBottom[1], leftTop[0], leftTop[1], paint);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8.f);
        // Only the left-top corner gets the thicker red point, which shows the quadrilateral's
        // orientation.
        canvas.drawPoint(leftTop[0], leftTop[1], paint);
    }

    /**
     * 计算压缩比例
     */
    private void calculateRatio() {
        int mViewWidth = getWidth();
        int mViewHeight = getHeight();

        int mBitmapWidth = bitmap.getWidth();
        int mBitmapHeight = bitmap.getHeight();

        // 已缩放过的bitmap不再重复缩放
        ratio = 1;
        // Only shrinks, never enlarges. For example, a 1080x1920 view has aspect 0.5625 and a
        // 2160x2880 bitmap has aspect 0.75, so the width limits and ratio is 1080/2160 = 0.5,
        // giving a bitmap of 1080x1440.
        if (mBitmapWidth > mViewWidth || mBitmapHeight > mViewHeight) {
            double viewAspectRatio = (double) mViewWidth / (double) mViewHeight;
            double bitmapAspectRatio = (double) mBitmapWidth / (double) mBitmapHeight;
            // The tighter axis wins: a wider view means height limits, otherwise width limits.
            if (viewAspectRatio > bitmapAspectRatio) {
                ratio = (float) mViewHeight / mBitmapHeight;
            } else {
                ratio = (float) mViewWidth / mBitmapWidth;
            }
        }
    }

    /**
     * 缩放Bitmap
     */
    private void scaleImage() {
        matrix.setScale(ratio, ratio);
        // The scale matrix with filtering on produces a smoothed, resized bitmap that replaces the
        // field.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 缩放坐标
     */
    private void scaleCoords() {
        // New arrays are built here, so the caller's coordinate arrays stay unmodified.
        leftTop = new float[]{leftTop[0] * ratio, leftTop[1] * ratio};
        rightTop = new float[]{rightTop[0] * ratio, rightTop[1] * ratio};
        rightBottom = new float[]{rightBottom[0] * ratio, rightBottom[1] * ratio};
        leftBottom = new float[]{leftBottom[0] * ratio, leftBottom[1] * ratio};
    }
}
