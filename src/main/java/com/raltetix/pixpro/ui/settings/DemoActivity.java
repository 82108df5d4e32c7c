/*
 * Lets the user pick an image, shows it in a uCrop gesture view with a freestyle crop frame, and
 * on confirmation crops it and forwards the crop's corners in original-image pixels to
 * DemoShowActivity. A chosen image flows from onActivityResult to handlePhotoChosen, which loads
 * it and starts polling displayImageSize until the view bitmap exists, so that imageInSampleSize
 * can be computed from the original's decoded width. The load-complete callback fades the view in
 * and schedules initCropSize, which drags the frame to a fixed rectangle by feeding synthetic
 * touch events to the overlay. The OK button crops, multiplies the result by imageInSampleSize and
 * rotates three corners around the top-left by curAngle, which the rotate callback keeps current.
 */
package com.raltetix.pixpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.ActivityDemoBinding;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.utils.image.AlbumUtil;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public class DemoActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityDemoBinding> {
    private static final String TAG = "DemoActivity";
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 3;
    /**
     * Ratio of the original width to the displayed bitmap width, using integer division. It stays
     * 1 until displayImageSize can read both widths, so until then crop results are passed on
     * unscaled.
     */
    private int imageInSampleSize = 1;
    private Context mContext;
    /**
     * Content URI of the chosen image; it is read again later to decode the original's size and is
     * forwarded to DemoShowActivity.
     */
    private Uri oriUri;

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    public static void start(Context context) {
        Intent intent = new Intent(context, DemoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        mContext = this;

        setTitle("Demo");

        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops running transform animations, such as the 500 ms wrap-to-bounds animation, while
        // the activity is not visible.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending displayImageSize polls so they cannot run against a destroyed activity.
        displayImageSizeHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        bindingView.btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_CHOOSE_PHOTO);
            }
        });
        bindingView.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotating by the negative of the current angle brings it back to 0, and wrapping
                // then refits the image so it covers the crop frame again.
                mGestureCropImageView.postRotate(-mGestureCropImageView.getCurrentAngle());
                mGestureCropImageView.setImageToWrapCropBounds();
            }
        });
        bindingView.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });

        processOptions();
    }

    /**
     * 模拟手势操作
     *
     * @param targetCoords 目标坐标(原图坐标系) [leftTop_x, leftTop_y, rightBottom_x, rightBottom_y]
     */
    private void simulateMotionEvent(float[] targetCoords) {
        // Indices 0-1 and 4-5 are read as the frame's top-left and bottom-right corners in view
        // coordinates, which are the points where the synthetic drags begin.
        float[] cropGridCorners = mOverlayView.getCropGridCorners();

        float leftTop_x = cropGridCorners[0];
        float leftTop_y = cropGridCorners[1];
        float rightBottom_x = cropGridCorners[4];
        float rightBottom_y = cropGridCorners[5];

        // Converts the target from original-image coordinates to display coordinates, so it can be
        // compared with the frame corners and used as the drag end points.
        float[] targetCoordsDisplay = mGestureCropImageView.convertCropCoords(targetCoords);

        int cropRectMinSize = mOverlayView.getCropRectMinSize();
        // Keeps the target at least cropRectMinSize wide and tall by moving only the right or
        // bottom edge; for example, left 300 and right 320 with a minimum of 100 become 300 and
        // 400.
        if (targetCoordsDisplay[2] - targetCoordsDisplay[0] < cropRectMinSize) {
            targetCoordsDisplay[2] = targetCoordsDisplay[0] + cropRectMinSize;
        }
        if (targetCoordsDisplay[3] - targetCoordsDisplay[1] < cropRectMinSize) {
            targetCoordsDisplay[3] = targetCoordsDisplay[1] + cropRectMinSize;
        }

        Log.d(TAG, "simulateMotionEvent: 当前裁剪框坐标= " + Arrays.toString(cropGridCorners));
        Log.d(TAG, "simulateMotionEvent: 目标原坐标= " + Arrays.toString(targetCoords));
        Log.d(TAG, "simulateMotionEvent: 目标坐标= " + Arrays.toString(targetCoordsDisplay));

        // 拖动左上角
        if (targetCoordsDisplay[0] != leftTop_x || targetCoordsDisplay[1] != leftTop_y) {
            mOverlayView.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, leftTop_x, leftTop_y, 0));
            mOverlayView.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, targetCoordsDisplay[0], targetCoordsDisplay[1], 0));
            mOverlayView.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, targetCoordsDisplay[0], targetCoordsDisplay[1], 0));
        }

        // 拖动右下角
        if (targetCoordsDisplay[2] != rightBottom_x || targetCoordsDisplay[3] != rightBottom_y) {
            mOverlayView.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, rightBottom_x, rightBottom_y, 0));
            mOverlayView.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, targetCoordsDisplay[2], targetCoordsDisplay[3], 0));
            mOverlayView.onTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, targetCoordsDisplay[2], targetCoordsDisplay[3], 0));
        }
    }

    /**
     * Binds the uCrop child views and configures gestures and the overlay. It must run before any
     * image loads, because mImageListener is registered here and that listener's callbacks start
     * the crop setup.
     */
    private void processOptions() {
        mUCropView = bindingView.ucrop;
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();

        mGestureCropImageView.setTransformImageListener(mImageListener);

        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(true);
        mGestureCropImageView.setMaxBitmapSize(0);
        mGestureCropImageView.setMaxScaleMultiplier(10);
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);

        // Freestyle mode lets the frame's corners be dragged independently, which the synthetic
        // drags in simulateMotionEvent rely on.
        mOverlayView.setFreestyleCropMode(OverlayView.FREESTYLE_CROP_MODE_ENABLE);
        mOverlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        mOverlayView.setCircleDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.ucrop_color_default_crop_frame));
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        mOverlayView.setShowCropGrid(false);
        mOverlayView.setCropGridRowCount(2);
        mOverlayView.setCropGridColumnCount(2);
        mOverlayView.setCropGridColor(getResources().getColor(R.color.ucrop_color_default_crop_grid));
        mOverlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));

        mGestureCropImageView.setTargetAspectRatio(0);
    }

    /**
     * Handler and 1 ms retry delay for initCropSize, which keeps retrying until
     * simulateMotionEvent completes without throwing.
     */
    private final Handler initCropSizeHandler = new Handler();
    private final long initCropSizeDelay = 1;

    private void initCropSize() {
        try {
            // Target rectangle in original-image pixels: left 100, top 100, right 1820, bottom
            // 980. On success, pending retries are cleared; on any exception, another attempt is
            // posted after initCropSizeDelay.
            simulateMotionEvent(new float[]{100, 100, 1820, 980});
            initCropSizeHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Log.e(TAG, "initCropSize: ", e);
            initCropSizeHandler.postDelayed(() -> initCropSize(), initCropSizeDelay);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled picks, are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                handlePhotoChosen(data);
            }
        }
    }

    private void handlePhotoChosen(Intent data) {
        Uri imageUri = data.getData();
        if (imageUri == null) {
            return;
        }
        oriUri = imageUri;
        File parentFile = getCacheDir();

        // The crop output goes to a fixed file in the cache directory, so each new pick reuses the
        // same path.
        Uri tempUri = Uri.fromFile(new File(parentFile, sampleName));
        try {
            mGestureCropImageView.setImageUri(imageUri, tempUri);
            // The loaded bitmap may not be available yet, so reading the size is deferred and
            // polled.
            displayImageSizeHandler.postDelayed(() -> displayImageSize(), displayImageSizeDelay);
        } catch (Exception e) {
            Log.e(TAG, "handlePhotoChosen: ", e);
            finish();
        }
    }

    /**
     * Polls displayImageSize every 100 ms until the crop view has a bitmap.
     */
    private final Handler displayImageSizeHandler = new Handler();
    private final long displayImageSizeDelay = 100;

    private void displayImageSize() {
        Bitmap viewBitmap = mGestureCropImageView.getViewBitmap();
        if (viewBitmap == null) {
            displayImageSizeHandler.postDelayed(() -> displayImageSize(), displayImageSizeDelay);
            return;
        }

        displayImageSizeHandler.removeCallbacksAndMessages(null);
        int viewWidth = viewBitmap.getWidth();
        int viewHeight = viewBitmap.getHeight();

        int[] viewWidthHeight = new int[]{viewWidth, viewHeight};
        int[] oriWidthHeight = getOriImageSize();

        Log.e(TAG, "displayImageSize: oriWidthHeight" + Arrays.toString(oriWidthHeight));
        Log.e(TAG, "displayImageSize: viewWidthHeight" + Arrays.toString(viewWidthHeight));
        // For example, a 4000 px wide original shown as a 1000 px bitmap gives 4, while 3000 over
        // 2000 truncates to 1. Non-positive widths, including those from a failed decode, leave
        // the previous value.
        if (oriWidthHeight[0] > 0 && viewWidthHeight[0] > 0) {
            imageInSampleSize = oriWidthHeight[0] / viewWidthHeight[0];
        }
        if (oriWidthHeight[0] > 0 && oriWidthHeight[1] > 0) {
            bindingView.txtPhotoSize.setText(oriWidthHeight[0] + " * " + oriWidthHeight[1]);
        }
    }

    private int[] getOriImageSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, filling outWidth and outHeight without allocating pixels. On a
        // failed decode both are -1, which the checks in displayImageSize treat as unknown.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AlbumUtil.getImagePathFromAlbum(mContext, oriUri), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    protected void cropAndSaveImage() {
        mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, float[] cropCorners, int imageWidth, int imageHeight) {
                Log.d(TAG, "onBitmapCropped: 输出图片长宽比= " + mGestureCropImageView.getTargetAspectRatio());
                Log.d(TAG, "onBitmapCropped: 输出图片宽度= " + imageWidth);
                Log.d(TAG, "onBitmapCropped: 输出图片高度= " + imageHeight);
                Log.d(TAG, "onBitmapCropped: 输出图片左上角 x 坐标= " + cropCorners[0]);
                Log.d(TAG, "onBitmapCropped: 输出图片左上角 y 坐标= " + cropCorners[1]);
                Log.d(TAG, "onBitmapCropped: 旋转角度= " + String.format(Locale.getDefault(), "%.1f°", curAngle));

                // Scales the crop's top-left and size from the displayed bitmap's pixels to
                // original pixels; for example, a corner at 250 with sample size 4 becomes 1000.
                float x = cropCorners[0] * imageInSampleSize;
                float y = cropCorners[1] * imageInSampleSize;
                int width = imageWidth * imageInSampleSize;
                int height = imageHeight * imageInSampleSize;

                displayRectSize(resultUri, x, y, width, height);
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                Log.e(TAG, "onCropFailure: ", t);
                finish();
            }

            // This override is left empty, so only the cropCorners overload above forwards
            // results.
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {}
        });
    }

    /**
     * Latest rotation angle in degrees, written by mImageListener.onRotate and used to rotate the
     * crop's corners.
     */
    private float curAngle = 0;

    private void displayRectSize(@NonNull Uri resultUri, float left, float top, int width, int height) {
        float[] leftTop = new float[]{left, top};
        float[] rightTop = new float[]{left + width, top};
        float[] rightBottom = new float[]{left + width, top + height};
        float[] leftBottom = new float[]{left, top + height};

        // The top-left corner is the pivot and is passed on unchanged; the other three are rotated
        // around it by curAngle.
        float[] rightTopNew = calculateCoord(height, rightTop, leftTop, curAngle);
        float[] rightBottomNew = calculateCoord(height, rightBottom, leftTop, curAngle);
        float[] leftBottomNew = calculateCoord(height, leftBottom, leftTop, curAngle);

        // These bundle keys must match the ones read in DemoShowActivity.onCreate.
        Bundle bundle = new Bundle();
        bundle.putParcelable("oriUri", oriUri);
        bundle.putParcelable("resultUri", resultUri);
        bundle.putFloatArray("leftTop", leftTop);
        bundle.putFloatArray("rightTop", rightTopNew);
        bundle.putFloatArray("rightBottom", rightBottomNew);
        bundle.putFloatArray("leftBottom", leftBottomNew);
        DemoShowActivity.start(mContext, bundle);
        // Finishing removes this screen, so leaving the show screen does not return here.
        finish();
    }

    /**
     * 点 coord 以 staticCoord 为中心逆时针旋转 degrees 度后的坐标(y 轴按 height 翻转计算)
     * | x' |   | cosθ  -sinθ |   | x |
     * | y' | = | sinθ   cosθ | * | y |
     */
    private float[] calculateCoord(int height, float[] coord, float[] staticCoord, double degrees) {
        double radian = Math.toRadians(degrees);
        double sin = Math.sin(radian);
        double cos = Math.cos(radian);

        // Flips y to an upward axis so the standard counterclockwise rotation matrix applies, then
        // flips back. Height cancels out of the final y, so any value gives the same result. For
        // example, 90 degrees with pivot (0,0) and coord (10,0) gives (0,-10): the point moves up
        // on screen.
        float curY = height - coord[1];
        float originY = height - staticCoord[1];

        float rotatedX = (float) (cos * (coord[0] - staticCoord[0]) - sin * (curY - originY) + staticCoord[0]);
        float rotatedY = (float) (height - ((sin * (coord[0] - staticCoord[0]) + cos * (curY - originY)) + originY));

        return new float[]{rotatedX, rotatedY};
    }

    /**
     * Receives uCrop transform callbacks. It tracks the angle, logs the scale and starts the
     * crop-frame setup once loading completes; a load failure closes the activity.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
            curAngle = currentAngle;
            Log.d(TAG, "onRotate: 角度=" + String.format(Locale.getDefault(), "%.1f°", currentAngle));
        }

        @Override
        public void onScale(float currentScale) {
            String scalePercent = String.format(Locale.getDefault(), "%d%%", (int) (currentScale * 100));
            Log.d(TAG, "onScale: 缩放=" + scalePercent);
        }

        @Override
        public void onLoadComplete() {
            mUCropView.animate()
                    .alpha(1)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator());

            // The crop setup is deferred to a later main-thread message rather than run inside
            // this callback.
            initCropSizeHandler.postDelayed(() -> initCropSize(), initCropSizeDelay);
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            Log.e(TAG, "onLoadFailure: ", e);
            finish();
        }
    };

    /**
     * Name of the cache file that the cropped output is written to.
     */
    private final static String sampleName = "SampleCropImage.png";
}
