/*
 * Draws the view's drawable as a circle inside a square view, over a background square, with a
 * border ring and an optional blurred shadow behind it. Attributes read once at construction set
 * the padding, border, colours and shadow. onMeasure turns them into the square's side and the
 * inner image diameter and keeps both in fields, which onDraw then reads, so drawing relies on a
 * measure having run first. Each draw turns the drawable into a bitmap, scales and centre-crops it
 * to the diameter, and paints it through a BitmapShader. Setters that change the geometry request
 * a new layout, while colour setters only redraw.
 */
package com.raltetix.pixpro.components.round_image_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltetix.pixpro.R;

import java.math.BigDecimal;

/**
 * The measured side and diameter are shared between onMeasure and onDraw through fields, not
 * recomputed at draw time.
 */
public class CircleImageView extends AppCompatImageView {

    // 图片可用大小 | inner image
    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;

    // 各种值 | value
    private int mPadding = 0;
    private int mBorderWidth = 0;
    private int mBackgroundColor = Color.WHITE;
    private int mBorderColor = Color.WHITE;
    private boolean mHasShadow = false;
    private int mShadowColor = Color.BLACK;
    private float mShadowRadius = 4f;

    // 画笔 | paint
    private Paint mBitmapPaint;
    private Paint mBackgroundPaint;
    private Paint mBorderPaint;
    private Paint mShadowPaint;

    // 内部圆图直径 | diameter
    private float mBitmapDiameter = 120f;
    // 原始宽度或高度 | width or height
    private float widthOrHeight;
    // 根据 SpecMode 得到宽高值 | measure width or height
    private float widthSpecSize;
    private float heightSpecSize;

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
    }

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initData(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // 获取自定义属性 | custom properties
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImage_CircleImageView);
            // Each unset attribute keeps its field default.
            mPadding = ta.getInt(R.styleable.RoundImage_CircleImageView_round_padding, mPadding);
            mBackgroundColor = ta.getColor(R.styleable.RoundImage_CircleImageView_round_background_color, mBackgroundColor);
            // Padding and border width are read as plain integers and are used as pixel counts in
            // the size arithmetic.
            mBorderWidth = ta.getInt(R.styleable.RoundImage_CircleImageView_round_border_width, mBorderWidth);
            mBorderColor = ta.getColor(R.styleable.RoundImage_CircleImageView_round_border_color, mBorderColor);
            mHasShadow = ta.getBoolean(R.styleable.RoundImage_CircleImageView_round_has_shadow, mHasShadow);
            mShadowColor = ta.getColor(R.styleable.RoundImage_CircleImageView_round_shadow_color, mShadowColor);
            mShadowRadius = ta.getFloat(R.styleable.RoundImage_CircleImageView_round_shadow_radius, mShadowRadius);
            ta.recycle();
        }
        // Paints are built after the attributes are read, so they start with the configured
        // colours and shadow.
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(mBackgroundColor);
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setAntiAlias(true);
        setLayerType(LAYER_TYPE_SOFTWARE, mBorderPaint);
        mShadowPaint = new Paint();
        mShadowPaint.setColor(mShadowColor);
        mShadowPaint.setAntiAlias(true);
        // A zero offset spreads the blur by mShadowRadius on every side, which is why onMeasure
        // reserves twice the radius when a shadow is on.
        mShadowPaint.setShadowLayer(mShadowRadius, 0f, 0f, mShadowColor);
        // The view draws on a software layer so the shadow layer set on the paint appears around
        // the drawn circle. This second call sets the layer paint again, and mShadowPaint is the
        // one left in place.
        setLayerType(LAYER_TYPE_SOFTWARE, mShadowPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size that super computes is replaced by the setMeasuredDimension call at the end of
        // this method.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 得到模式 | get size mode
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // 得到尺寸 | get size
        widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // 高度模式 | height size mode
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // 高度尺寸 | height size
        heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // 默认宽度或高度
        widthOrHeight = mBitmapDiameter + mPadding * 2 + mBorderWidth * 2 + (mHasShadow ? mShadowRadius * 2 : 0);

        // mBitmapDiameter is reassigned below, so the default 120 only seeds the first measure.
        // For example, 120 + 2*10 padding + 2*4 border = 148, plus 2 * radius with a shadow. With
        // EXACTLY 200x300, the side is 200 and the diameter is 200 - 20 - 8 = 172.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            // 宽高模式都为 EXACTLY | both are EXACTLY
            widthOrHeight = Math.min(widthSpecSize, heightSpecSize);
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            // 宽模式为精确值
            widthOrHeight = widthSpecSize;
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            // 高模式为精确值
            widthOrHeight = heightSpecSize;
        }

        // 最终内部原始图直径
        mBitmapDiameter = widthOrHeight - mPadding * 2 - mBorderWidth * 2;
        // The shadow takes mShadowRadius from each side of the side length. The view is then set
        // to the side plus 2 pixels, rounded up, and onDraw fills the background to that same
        // extent.
        if (mHasShadow) {
            mBitmapDiameter -= mShadowRadius * 2;
        }
        // 设置宽高 | set width and height
        setMeasuredDimension((int) Math.ceil(widthOrHeight+2), (int) Math.ceil(widthOrHeight+2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 读取图片 | read image
        mBitmap = loadBitmap();
        // Without a drawable nothing is drawn, not even the background square.
        if (mBitmap == null) {
            return;
        }
        // 得到中心裁剪图片 | crop center image
        mBitmap = centerSquareScaleBitmap(mBitmap, (int)Math.ceil(mBitmapDiameter+1));
        // The crop is one pixel larger than the diameter, rounded up, so the circle never reaches
        // past the bitmap's edge. CLAMP repeats the edge pixels if it ever did.
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shader starts at the canvas origin, so the translate below has to line the bitmap up
        // with the circle.
        mBitmapPaint.setShader(mBitmapShader);

        // 开始绘制外圆边框 | draw border
        float borderRadius = mBitmapDiameter / 2 + mBorderWidth + mPadding;
        // 背景 | background
        canvas.drawRect(0f, 0f, widthOrHeight+2, widthOrHeight+2, mBackgroundPaint);
        // 阴影 | shadow
        if (mHasShadow) {
            // Draw order is background, shadow, border, then image. Each later draw covers the
            // earlier ones.
            canvas.drawCircle(widthOrHeight / 2, widthOrHeight / 2, borderRadius, mShadowPaint);
        }

        // 边框 | border
        canvas.drawCircle(widthOrHeight / 2, widthOrHeight / 2, borderRadius, mBorderPaint);

        // 中心偏移量 | offset value
        canvas.save();
        // Moves the origin to the top-left of the circle's bounding box, centred in the square, so
        // both the circle and the shader bitmap can be drawn from 0,0.
        canvas.translate(widthOrHeight / 2 - mBitmapDiameter / 2, widthOrHeight / 2 - mBitmapDiameter / 2);
        // 开始绘制外圆图 | draw picture
        canvas.drawCircle(mBitmapDiameter / 2, mBitmapDiameter / 2, mBitmapDiameter / 2, mBitmapPaint);
        // Restores the untranslated canvas so that the offset does not carry over to later
        // drawing.
        canvas.restore();
    }

    /**
     * 读取图片 | load picture
     * @return bitmap
     */
    private Bitmap loadBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        // A BitmapDrawable hands back its own bitmap unscaled. The crop step makes new bitmaps
        // from it and never recycles it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A side of zero or less from the drawable falls back to the view's current size.
            int intrinsicWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            // Opaque drawables get RGB_565, others ARGB_8888. A drawable without an intrinsic size,
            // such as a colour, is drawn at the view's size.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * 中间裁剪处理 | crop center
     * @param source bitmap
     * @param edgeLength bitmap width or height
     * @return crop bitmap
     */
    private Bitmap centerSquareScaleBitmap(Bitmap source, int edgeLength) {
        // A null source or a non-positive edge skips cropping, and the source is drawn as it is.
        if (null == source || edgeLength <= 0) return source;
        int widthBitmap = source.getWidth();
        int heightBitmap = source.getHeight();
        // Each ratio is rounded up to 4 decimals so the scaled sides never fall below edgeLength.
        // For a 400x300 source and edge 172, ratioW is 0.43 and ratioH 0.5734, so the larger one
        // gives 230x173 after ceil.
        double ratioW = (new BigDecimal(String.valueOf((double)edgeLength / widthBitmap)).setScale(4, BigDecimal.ROUND_UP)).doubleValue();
        double ratioH = (new BigDecimal(String.valueOf((double)edgeLength / heightBitmap)).setScale(4, BigDecimal.ROUND_UP)).doubleValue();
        double ratio = Math.max(ratioW, ratioH);
        widthBitmap = (int) Math.ceil((double) widthBitmap * ratio);
        heightBitmap = (int) Math.ceil((double) heightBitmap * ratio);
        try {
            Bitmap scaled = Bitmap.createScaledBitmap(source, widthBitmap, heightBitmap, true);
            // The crop offsets centre the square. In the example they are (230-172)/2 = 29 and
            // (173-172)/2 = 0.
            Bitmap result = Bitmap.createBitmap(scaled, (widthBitmap - edgeLength) / 2, (heightBitmap - edgeLength) / 2, edgeLength, edgeLength);
            // 缩放图可能就是原图或结果图 | the scaled copy may be the source or the result itself
            if (scaled != source && scaled != result) {
                // Only the intermediate copy is freed, because the source belongs to the drawable
                // and the result is returned.
                scaled.recycle();
            }
            return result;
        } catch (Exception e) {
            // If scaling or cropping throws, the uncropped source is used and the shader draws it
            // at its own size.
            return source;
        }
    }

    /**
     * 各种 getter 和 setter 就不解释了
     * 各种 修改 border 重绘
     */
    public void setPadding(int padding) {
        mPadding = padding;
        requestLayout();
        invalidate();
    }

    public int getPadding() {
        return mPadding;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        mBackgroundPaint.setColor(mBackgroundColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.mBorderWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        // The paint is updated here because onDraw reuses the paint built at construction.
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setHasShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
        requestLayout();
        invalidate();
    }

    public boolean hasShadow() {
        return mHasShadow;
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        // The colour goes into the paint's shadow layer, which is what draws the blur.
        mShadowPaint.setShadowLayer(mShadowRadius, 0f, 0f, mShadowColor);
        invalidate();
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setShadowRadius(float shadowRadius) {
        mShadowRadius = shadowRadius;
        mShadowPaint.setShadowLayer(mShadowRadius, 0f, 0f, mShadowColor);
        // The radius changes both the blur and the reserved margin, so both a layout and a redraw
        // are needed.
        requestLayout();
        invalidate();
    }

    public float getShadowRadius() {
        return mShadowRadius;
    }
}
