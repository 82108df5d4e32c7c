// Stand-in for uCrop's GestureCropImageView: maps image pixels to view points and crops the bitmap to the overlay's frame.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {

    OverlayView mOverlayView;
    private float mTargetAspectRatio;
    private boolean mScaleEnabled;
    private boolean mRotateEnabled;
    private float mMaxScaleMultiplier;
    private long mImageToWrapCropBoundsAnimDuration;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /**
     * These flags are only stored: this stub reads no touch input, so the image never scales or
     * turns by gesture as it does in uCrop's view.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long imageToWrapCropBoundsAnimDuration) {
        mImageToWrapCropBoundsAnimDuration = imageToWrapCropBoundsAnimDuration;
    }

    /**
     * 0 keeps the image's own aspect ratio for the first crop frame.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        fitImage();
    }

    public float getTargetAspectRatio() {
        if (mTargetAspectRatio == 0 && mViewBitmap != null) {
            return (float) mViewBitmap.getWidth() / mViewBitmap.getHeight();
        }
        return mTargetAspectRatio;
    }

    /**
     * This body is empty because nothing here animates, unlike uCrop, which stops its pending wrap
     * and zoom animations.
     */
    public void cancelAllAnimations() {
    }

    /**
     * This refits the whole image into the view at once and ignores the stored duration, while
     * uCrop animates the image until it covers the crop frame.
     */
    public void setImageToWrapCropBounds() {
        fitImage();
    }

    @Override
    protected void onImageLaidOut() {
        if (mOverlayView != null) {
            RectF bounds = new RectF(0, 0, mViewBitmap.getWidth(), mViewBitmap.getHeight());
            mCurrentImageMatrix.mapRect(bounds);
            mOverlayView.setImageBounds(bounds, getTargetAspectRatio());
        }
    }

    /**
     * Maps [left, top, right, bottom] in view-bitmap pixels to view coordinates. Throws until the
     * image is shown.
     */
    public float[] convertCropCoords(float[] imageCoords) {
        if (mViewBitmap == null || getWidth() == 0) {
            throw new IllegalStateException("image not laid out yet");
        }
        float[] viewCoords = imageCoords.clone();
        mCurrentImageMatrix.mapPoints(viewCoords);
        return viewCoords;
    }

    /**
     * Crops the view bitmap to the overlay's frame, saves it to the output uri and reports the
     * crop's left/top and size in view-bitmap pixels.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback cropCallback) {
        // The crop runs on the calling thread and the callback fires before this returns, unlike
        // uCrop, which crops in a background task and calls back later.
        try {
            if (mViewBitmap == null || mOutputUri == null || mOverlayView.getCropViewRect().isEmpty()) {
                throw new IllegalStateException("no image or crop frame");
            }
            RectF cropView = new RectF(mOverlayView.getCropViewRect());
            Matrix inverse = new Matrix();
            mCurrentImageMatrix.invert(inverse);
            RectF cropImage = new RectF(cropView);
            inverse.mapRect(cropImage);
            Rect rect = new Rect();
            cropImage.round(rect);
            Bitmap cropped;
            if (mCurrentAngle == 0) {
                if (!rect.intersect(0, 0, mViewBitmap.getWidth(), mViewBitmap.getHeight())) {
                    throw new IllegalStateException("crop frame outside the image");
                }
                cropped = Bitmap.createBitmap(mViewBitmap, rect.left, rect.top, rect.width(), rect.height());
            } else {
                float[] values = new float[9];
                mCurrentImageMatrix.getValues(values);
                float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
                cropped = Bitmap.createBitmap(Math.max(1, Math.round(cropView.width() / scale)),
                        Math.max(1, Math.round(cropView.height() / scale)), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cropped);
                canvas.scale(1 / scale, 1 / scale);
                canvas.translate(-cropView.left, -cropView.top);
                canvas.drawBitmap(mViewBitmap, mCurrentImageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            try (OutputStream os = new FileOutputStream(new File(mOutputUri.getPath()))) {
                cropped.compress(compressFormat, compressQuality, os);
            }
            cropCallback.onBitmapCropped(mOutputUri, new float[]{rect.left, rect.top}, cropped.getWidth(), cropped.getHeight());
        } catch (Exception e) {
            cropCallback.onCropFailure(e);
        }
    }
}
