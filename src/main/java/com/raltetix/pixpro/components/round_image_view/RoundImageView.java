/*
 * Draws the view's drawable as a rounded rectangle that fills the view, optionally over a blurred
 * shadow. onSizeChanged sets the rectangle to the view's bounds. Each onDraw turns the drawable
 * into a bitmap and scales it through a shader matrix by the larger of the two view-to-bitmap
 * ratios, so it covers the rectangle. It then draws the border paint's rounded rectangle, with or
 * without a shadow layer, and the image in the same shape on top. No attributes are read and there
 * are no setters, so the field defaults fix the look.
 */
package com.raltetix.pixpro.components.round_image_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角矩形
 */
public class RoundImageView extends AppCompatImageView {

    // 内图及周边信息 | inner image
    private Bitmap mBitmap;
    private int mBitmapWidth;
    private int mBitmapHeight;

    // 各种值 | values
    private int mPadding = 0;
    private int mBorderRadius = 20;
    private int mBorderWidth = 0;
    private int mBorderColor = Color.WHITE;
    private int mShadowColor = Color.BLACK;
    private boolean mHasShadow = false;
    private float mShadowRadius = 4f;

    // 各种需要用到的数 | extra values
    private float mScale;

    // 画笔 | painter
    private BitmapShader mBitmapShader;
    private Paint mBitmapPaint;
    private Paint mBorderPaint;

    // 矩形 | rect
    private RectF mRoundRect;

    /**
     * 各种构造函数 | Initialize
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initData(Context context, AttributeSet attrs) {
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw uses this rectangle, so it relies on a size change having happened before the
        // first draw.
        mRoundRect = new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBitmap = loadBitmap();
        if (mBitmap == null) {
            return;
        }

        // 设置 BitmapShader | set BitmapShader
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Taking the larger ratio makes the image cover both dimensions. For a 200x100 view and a
        // 400x400 bitmap, the scale is max(0.5, 0.25) = 0.5 and gives 200x200. Scaling is anchored
        // at the origin, so the top 100 rows show.
        mScale = Math.max(getWidth() * 1.0f / mBitmap.getWidth(), getHeight() * 1.0f / mBitmap.getHeight());

        // 图像缩放 | image scaling
        Matrix matrix = new Matrix();
        matrix.setScale(mScale, mScale);
        mBitmapShader.setLocalMatrix(matrix);
        mBitmapPaint.setShader(mBitmapShader);

        // 绘制 | drawing
        if (mHasShadow) {
            // 阴影 | shadow apply
            mBorderPaint.setShadowLayer(mShadowRadius, 0f, 0f, mShadowColor);
            // 左移 阴影 | shadow to left
            mRoundRect.left -= mShadowRadius;
            // Here the border paint fills the rounded shape under the image, and its shadow layer
            // supplies the blur around it.
            canvas.drawRoundRect(mRoundRect, mBorderRadius, mBorderRadius, mBorderPaint);
        } else {
            // A zero radius removes any shadow layer left on the paint.
            mBorderPaint.setShadowLayer(0f, 0f, 0f, mShadowColor);
            canvas.drawRoundRect(mRoundRect, mBorderRadius, mBorderRadius, mBorderPaint);
        }
        // The image uses the same rectangle and corner radius as the shape below it, so only the
        // blur outside shows around it.
        canvas.drawRoundRect(mRoundRect, mBorderRadius, mBorderRadius, mBitmapPaint);
    }

    /**
     * 读取图片 | Load Picture
     * @return Bitmap
     */
    private Bitmap loadBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            // Always ARGB_8888, so transparency survives rounded corners. A drawable without an
            // intrinsic size, such as a colour, is drawn at the view's size.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
