// Stand-in for uCrop's TransformImageView: shows the loaded bitmap fitted into the view through a matrix.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected TransformImageListener mTransformImageListener;
    protected Bitmap mViewBitmap;
    protected Uri mOutputUri;
    protected float mCurrentAngle;
    private int mMaxBitmapSize;

    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    /**
     * 0 or less picks the screen diagonal as the longest side a loaded bitmap may have.
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    private int getMaxBitmapSize() {
        // The limit comes only from the screen diagonal, while uCrop also caps it by the largest
        // bitmap a canvas or GL texture can take.
        if (mMaxBitmapSize <= 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            return (int) Math.hypot(metrics.widthPixels, metrics.heightPixels);
        }
        return mMaxBitmapSize;
    }

    /**
     * Decodes the image, sampled down to the maximum bitmap size, and remembers where a crop is
     * saved. A failed decode is reported through onLoadFailure.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        mOutputUri = outputUri;
        // Both decodes run on the calling thread and EXIF orientation is ignored, unlike uCrop,
        // which decodes in the background and turns the bitmap to match its EXIF rotation.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream is = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(is, null, options);
            }
            int maxSize = getMaxBitmapSize();
            options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, maxSize, maxSize);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream is = getContext().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(is, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + imageUri);
            }
            setImageBitmap(bitmap);
        } catch (Exception e) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mViewBitmap = bm;
        mCurrentAngle = 0;
        super.setImageBitmap(bm);
        fitImage();
        if (bm != null && mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
        }
    }

    public Bitmap getViewBitmap() {
        return mViewBitmap;
    }

    public float getCurrentAngle() {
        return mCurrentAngle;
    }

    public void postRotate(float deltaAngle) {
        if (deltaAngle == 0 || mViewBitmap == null) {
            return;
        }
        mCurrentAngle += deltaAngle;
        fitImage();
        if (mTransformImageListener != null) {
            mTransformImageListener.onRotate(mCurrentAngle);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the bitmap, turned by the current angle, to fit the view and centres it.
     */
    protected void fitImage() {
        if (mViewBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int bw = mViewBitmap.getWidth();
        int bh = mViewBitmap.getHeight();
        mCurrentImageMatrix.setRotate(mCurrentAngle, bw / 2f, bh / 2f);
        RectF bounds = new RectF(0, 0, bw, bh);
        mCurrentImageMatrix.mapRect(bounds);
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        mCurrentImageMatrix.postTranslate(-bounds.left, -bounds.top);
        mCurrentImageMatrix.postScale(scale, scale);
        mCurrentImageMatrix.postTranslate((getWidth() - bounds.width() * scale) / 2, (getHeight() - bounds.height() * scale) / 2);
        setImageMatrix(mCurrentImageMatrix);
        onImageLaidOut();
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(scale);
        }
    }

    protected void onImageLaidOut() {
    }
}
