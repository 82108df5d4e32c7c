/*
 * Wraps a uCrop view so that one image file can be loaded, its freestyle crop frame moved by code,
 * and the crop returned as a bitmap plus four corner points scaled toward the source file's size.
 * The constructor sets up the image and overlay views and then starts loading; when loading
 * completes, the listener records the ratio between the file width and the displayed bitmap width.
 * setCenterMiniCrop and setCropSize each post a delayed task that reads the current frame and
 * sends synthetic touch events to the overlay, retrying after the same delay whenever an exception
 * is thrown. cropAndCalculateCoords saves the crop, rotates the corners by the last reported
 * angle, scales them by the ratio and passes a CropResult to the callback.
 */
package com.raltetix.pixpro.ui.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.exifinterface.media.ExifInterface;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.callback.CustomCallback;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.image.AlbumUtil;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 舌象裁剪辅助类
 * </pre>
 */
public class TongueCropHelper {

    private static final String TAG = "TongueCropHandler";

    /**
     * The output goes to this fixed name in the activity's cache directory, so each crop replaces
     * the previous file.
     */
    private static final String OUTPUT_FILE_NAME = "TongueCropImage.png";

    // 舌象裁剪设置延迟时间
    private static final long SET_CROP_SIZE_DELAY = 210;

    private final Activity activity;
    private final UCropView uCropView;
    private final GestureCropImageView gestureCropImageView;
    private final OverlayView overlayView;

    private final String imagePath;
    /**
     * Integer ratio of the source width to the displayed bitmap width, e.g. 4000 / 1000 = 4, or
     * 3000 / 1024 = 2 because of truncation; stays 1 until loading completes with both widths
     * positive.
     */
    private int imageInSampleSize = 1;

    // 图像旋转角度
    private float tongueAngle = 0;

    /**
     * Two handlers keep the two retry loops apart, so a successful loop clearing its own pending
     * messages cannot cancel the other loop's retry; the no-argument Handler binds to the
     * constructing thread's looper.
     */
    private final Handler setCropSizeHandler = new Handler();
    private final Handler setCenterMiniCropHandler = new Handler();

    private final TransformImageView.TransformImageListener transformImageListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onRotate(float currentAngle) {
            // Kept for cropAndCalculateCoords, which rotates the result corners by this angle;
            // rotate gestures are disabled, so it stays 0 unless the view reports a rotation by
            // other means.
            tongueAngle = currentAngle;
            Log.d(TAG, "onRotate: 角度=" + String.format(Locale.getDefault(), "%.1f°", currentAngle));
        }

        @Override
        public void onScale(float currentScale) {
            Log.d(TAG, "onScale: 缩放=" + String.format(Locale.getDefault(), "%d%%", (int) (currentScale * 100)));
        }

        @Override
        public void onLoadComplete() {
            // Fades the view in only once the image is ready, then derives the sample ratio, which
            // needs the loaded view bitmap.
            uCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            // 计算缩放比例
            calculateImageInSampleSize();
        }

        @Override
        public void onLoadFailure(Exception e) {
            Log.e(TAG, "onLoadFailure: 舌像图片加载失败: ", e);
            DialogUtils.alert(activity, "舌像图片加载失败！", null);
        }
    };

    /**
     * Options are applied before loading so the transform listener is attached before any load
     * callback can fire.
     */
    public TongueCropHelper(Activity activity, UCropView uCropView, String imagePath) {
        this.activity = activity;
        this.uCropView = uCropView;
        this.gestureCropImageView = uCropView.getCropImageView();
        this.overlayView = uCropView.getOverlayView();

        this.imagePath = imagePath;

        processOptions();
        loadTongueImage();
    }

    public void cancelAllAnimations() {
        gestureCropImageView.cancelAllAnimations();
    }

    public Bitmap getViewBitmap() {
        return gestureCropImageView.getViewBitmap();
    }

    /**
     * The overlay returns eight values as x,y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners; indices 0,1 and 4,5 give a [left, top, right, bottom] array in view
     * pixels.
     */
    private float[] getCropGridCorners() {
        float[] cropGridCorners = overlayView.getCropGridCorners();
        float[] rectCorners = new float[4];
        rectCorners[0] = cropGridCorners[0];
        rectCorners[1] = cropGridCorners[1];
        rectCorners[2] = cropGridCorners[4];
        rectCorners[3] = cropGridCorners[5];
        return rectCorners;
    }

    public void processOptions() {
        // Image view options
        gestureCropImageView.setTransformImageListener(transformImageListener);
        gestureCropImageView.setScaleEnabled(true);
        // With rotation off, tongueAngle normally stays 0 and calculateCoord leaves points
        // unchanged.
        gestureCropImageView.setRotateEnabled(false);
        gestureCropImageView.setMaxBitmapSize(0);
        gestureCropImageView.setMaxScaleMultiplier(10.0f);
        gestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);

        // Overlay view options
        overlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE);
        overlayView.setDimmedColor(activity.getResources().getColor(R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(activity.getResources().getColor(R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(activity.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(false);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(activity.getResources().getColor(R.color.ucrop_color_default_crop_grid));
        overlayView.setCropGridStrokeWidth(activity.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));

        // Aspect ratio options
        gestureCropImageView.setTargetAspectRatio(0);
    }

    /**
     * If the view bitmap is 1000 px wide and the file is 4000 px wide, later coordinates are
     * multiplied by 4; a null bitmap or an unreadable file leaves the previous value.
     */
    private void calculateImageInSampleSize() {
        Bitmap viewBitmap = gestureCropImageView.getViewBitmap();
        if (viewBitmap == null) {
            return;
        }
        int viewWidth = viewBitmap.getWidth();
        int oriWidth = getOriImageWidth();
        if (oriWidth > 0 && viewWidth > 0) {
            imageInSampleSize = oriWidth / viewWidth;
        }
    }

    /**
     * Reads only the bounds without decoding pixels. outWidth is -1 when the file cannot be
     * decoded, which the caller's positive check filters out. The view shows the image turned by
     * its EXIF orientation, so a quarter turn gives the stored height as the width.
     */
    private int getOriImageWidth() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        try {
            if (new ExifInterface(imagePath).getRotationDegrees() % 180 != 0) {
                return options.outHeight;
            }
        } catch (IOException e) {
            Log.e(TAG, "getOriImageWidth: ", e);
        }
        return options.outWidth;
    }

    /**
     * The output URI given here is where cropAndSaveImage later writes the cropped PNG; load
     * errors thrown at this point are reported with a dialog instead of propagating.
     */
    private void loadTongueImage() {
        Uri inputUri = Uri.fromFile(new File(this.imagePath));
        Uri outputUri = Uri.fromFile(new File(activity.getCacheDir(), OUTPUT_FILE_NAME));
        try {
            gestureCropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            Log.e(TAG, "loadTongueImage: 舌像图片加载出错: ", e);
            DialogUtils.alert(activity, "舌像图片加载出错！", null);
        }
    }

    /**
     * 设置裁剪框为中心最小尺寸
     */
    public void setCenterMiniCrop() {
        // The first attempt is delayed, and loopSetCenterMiniCrop keeps retrying at this interval
        // until it runs without an exception.
        setCenterMiniCropHandler.postDelayed(this::loopSetCenterMiniCrop, SET_CROP_SIZE_DELAY);
    }

    /**
     * Centres a square of the overlay's minimum size inside the current frame: a frame from
     * (100,200) to (500,600) with minimum 200 becomes (200,300) to (400,500).
     */
    private void loopSetCenterMiniCrop() {
        try {
            float[] currentRect = getCropGridCorners();

            float currentWidth = currentRect[2] - currentRect[0];
            float currentHeight = currentRect[3] - currentRect[1];

            // 获取最小裁剪大小
            int cropRectMinSize = overlayView.getCropRectMinSize();

            // 设置为中心最小裁剪框
            float target_left = currentRect[0] + (currentWidth - cropRectMinSize) / 2;
            float target_top = currentRect[1] + (currentHeight - cropRectMinSize) / 2;
            float target_right = target_left + cropRectMinSize;
            float target_bottom = target_top + cropRectMinSize;
            float[] targetRect = new float[]{target_left, target_top, target_right, target_bottom};
            simulateMotionEvent(currentRect, targetRect);

            // Clears any pending retry once the frame has been moved.
            setCenterMiniCropHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Log.e(TAG, "loopSetCenterMiniCrop: ", e);
            setCenterMiniCropHandler.postDelayed(this::loopSetCenterMiniCrop, SET_CROP_SIZE_DELAY);
        }
    }

    /**
     * The corners are passed to convertCropCoords and the result is treated as [left, top, right,
     * bottom] in view pixels.
     */
    public void setCropSize(float[] imageCornersInSampleSize) {
        setCropSizeHandler.postDelayed(() -> loopSetCropSize(imageCornersInSampleSize), SET_CROP_SIZE_DELAY);
    }

    private void loopSetCropSize(float[] imageCornersInSampleSize) {
        try {
            float[] currentRect = getCropGridCorners();
            float[] targetRect = gestureCropImageView.convertCropCoords(imageCornersInSampleSize);

            int cropRectMinSize = overlayView.getCropRectMinSize();
            // Narrow or short targets are widened by moving only the right or bottom edge: left
            // 100, right 150 with minimum 200 gives right 300.
            if (targetRect[2] - targetRect[0] < cropRectMinSize) {
                targetRect[2] = targetRect[0] + cropRectMinSize;
            }
            if (targetRect[3] - targetRect[1] < cropRectMinSize) {
                targetRect[3] = targetRect[1] + cropRectMinSize;
            }

            simulateMotionEvent(currentRect, targetRect);

            this.setCropSizeHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Log.e(TAG, "loopSetCropSize: ", e);
            this.setCropSizeHandler.postDelayed(() -> loopSetCropSize(imageCornersInSampleSize), SET_CROP_SIZE_DELAY);
        }
    }

    /**
     * Drags the frame like a finger: a down at the old top-left corner, a move to the new one and
     * an up, then the same for the bottom-right; each drag is sent only when that corner changes.
     * The second drag starts from o[2], o[3] because a corner drag leaves the opposite corner in
     * place.
     */
    private void simulateMotionEvent(float[] o, float[] n) {
        if (n[0] != o[0] || n[1] != o[1]) {
            // 触摸开始位置并放下
            overlayView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, o[0], o[1], 0));
            // 设置裁剪大小
            overlayView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, n[0], n[1], 0));
            // 抬起
            overlayView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, n[0], n[1], 0));
        }
        if (n[2] != o[2] || n[3] != o[3]) {
            // 触摸结束位置并放下
            overlayView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, o[2], o[3], 0));
            // 设置裁剪大小
            overlayView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, n[2], n[3], 0));
            // 抬起
            overlayView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, n[2], n[3], 0));
        }
    }

    /**
     * 舌像裁剪并计算坐标
     */
    public void cropAndCalculateCoords(CustomCallback callback) {
        // Quality 100 has no effect for PNG, which is lossless.
        gestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, new BitmapCropCallback() {

            // cropCoords[0] and [1] are the crop's top-left; the rectangle's other corners are
            // built clockwise from the cropped image size, rotated about that top-left, and
            // written as eight floats in TL, TR, BR, BL x,y order, each multiplied by
            // imageInSampleSize.
            @Override
            public void onBitmapCropped(Uri resultUri, float[] cropCoords, int imageWidth, int imageHeight) {
                // 计算数据
                float[] origin = new float[]{cropCoords[0], cropCoords[1]};
                float[] tr = new float[]{cropCoords[0] + imageWidth, cropCoords[1]};
                float[] br = new float[]{cropCoords[0] + imageWidth, cropCoords[1] + imageHeight};
                float[] bl = new float[]{cropCoords[0], cropCoords[1] + imageHeight};

                // With tongueAngle 0 each corner comes back unchanged, so the result is simply the
                // axis-aligned rectangle scaled.
                float[] cTr = calculateCoord(imageHeight, tr, origin, tongueAngle);
                float[] cBr = calculateCoord(imageHeight, br, origin, tongueAngle);
                float[] cBl = calculateCoord(imageHeight, bl, origin, tongueAngle);

                List<Float> result = new ArrayList<>();
                result.add(origin[0] * imageInSampleSize);
                result.add(origin[1] * imageInSampleSize);
                result.add(cTr[0] * imageInSampleSize);
                result.add(cTr[1] * imageInSampleSize);
                result.add(cBr[0] * imageInSampleSize);
                result.add(cBr[1] * imageInSampleSize);
                result.add(cBl[0] * imageInSampleSize);
                result.add(cBl[1] * imageInSampleSize);

                // The bitmap is re-read from the saved file rather than taken from the view.
                Bitmap bitmap = AlbumUtil.openImage(AlbumUtil.getImagePathFromAlbum(activity, resultUri));
                callback.success(new CropResult(bitmap, result));
            }

            @Override
            public void onCropFailure(Throwable t) {
                Log.e(TAG, "onCropFailure: ", t);
                // The failure cause is only logged; the callback receives null.
                callback.fail(null);
            }

            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {

            }
        });
    }

    /**
     * Flips y by height, rotates about origin by angle with the standard matrix, then flips back;
     * height cancels out, so in effect yNew = origin.y − dx·sin + dy·cos. Example: origin (10,20),
     * point (60,20), angle 90 gives (10,−30), i.e. the point turns upward on screen.
     */
    private float[] calculateCoord(int height, float[] original, float[] origin, double angle) {
        // 将角度转换为弧度
        double radians = Math.toRadians(angle);
        // 计算旋转矩阵的 sin 和 cos
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);

        // 计算旋转后的新坐标
        float flippedY = height - original[1];
        float flippedOriginY = height - origin[1];
        float xNew = (float) ((original[0] - origin[0]) * cos - (flippedY - flippedOriginY) * sin + origin[0]);
        float yNew = (float) (height - ((original[0] - origin[0]) * sin + (flippedY - flippedOriginY) * cos + flippedOriginY));
        return new float[]{xNew, yNew};
    }

    /**
     * Holds the bitmap read from the saved crop and the eight scaled corner coordinates in TL, TR,
     * BR, BL order.
     */
    public static class CropResult {
        private Bitmap bitmap;
        private List<Float> coords;

        public CropResult(Bitmap bitmap, List<Float> coords) {
            this.bitmap = bitmap;
            this.coords = coords;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public List<Float> getCoords() {
            return coords;
        }
    }

}
