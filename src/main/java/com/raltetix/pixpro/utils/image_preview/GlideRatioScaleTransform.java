/*
 * Glide target for an ImageView that shrinks bitmaps to fit the view's padded content area and
 * never enlarges them. Other drawables are shown unchanged. Bitmaps are scaled after a 40 ms
 * delay, so the view can be measured first.
 */
package com.raltetix.pixpro.utils.image_preview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideRatioScaleTransform extends ImageViewTarget<Drawable> {

    private ImageView target;

    public GlideRatioScaleTransform(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Drawable resource) {
        if (resource == null) return;

        if (!(resource instanceof BitmapDrawable)) {
            view.setImageDrawable(resource);
        } else {
            final Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            //imageView可能还没有preDraw，所以要加个计时器,在控件绘制好后执行
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    //获取控件可用宽高
                    int w = getImageViewWidth(target);
                    int h = getImageViewHeight(target);
                    //在获取图片适应View的最大比例
                    float scaleValue = 1.0f;
                    // The factor is the smaller of the width and height ratios, taken only for
                    // sides larger than the view. E.g. a 2000x1000 bitmap in a 1000x800 area:
                    // width gives 0.5, height gives 0.8, the minimum stays 0.5, and a 1000x500
                    // bitmap is shown.
                    if (bitmapWidth > w) {
                        scaleValue = (float) w / bitmapWidth;
                    }
                    if (bitmapHeight > h) {
                        scaleValue = Float.min(scaleValue, (float) h / bitmapHeight);
                    }

                    // If the view has no size yet, the padded width or height can be zero or
                    // negative; the factor then falls outside (0, 1) and the bitmap is shown
                    // unscaled.
                    if (scaleValue > 0f && scaleValue < 1) {
                        Matrix matrix = new Matrix();
                        matrix.preScale(scaleValue, scaleValue);
                        RectF rect = new RectF(0, 0, bitmapWidth, bitmapHeight);
                        matrix.mapRect(new RectF(), rect);
                        // The scale matrix yields a new, smaller bitmap; false turns off bilinear
                        // filtering.
                        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
                        view.setImageBitmap(bm);
                    } else {
                        view.setImageBitmap(bitmap);
                    }
                }
            }, 40);
        }
    }

    /**
     * Width left inside the left and right padding.
     */
    private int getImageViewWidth(ImageView imageView) {
        int width = imageView.getWidth();
        width = width - imageView.getPaddingLeft() - imageView.getPaddingRight();
        return width;
    }

    private int getImageViewHeight(ImageView imageView) {
        int height = imageView.getHeight();
        height = height - imageView.getPaddingTop() - imageView.getPaddingBottom();
        return height;
    }
}
