/*
 * Holds the camera objects and capture state shared with PreviewActivity: the CameraX provider,
 * use cases and control, the orientation listener, the current capture type, and the two
 * CheckImage slots with their preview bitmaps. The subclass fills these fields. This class
 * disables the orientation listener on destroy and supplies the capture directory, creating it
 * when absent.
 */
package com.raltetix.pixpro.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.OrientationEventListener;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.raltetix.pixpro.constant.FileDirConstant;
import com.raltetix.pixpro.data.model.liveview.CheckImage;
import com.raltetix.pixpro.enums.CaptureTypeEnum;
import com.raltetix.pixpro.enums.FrontCameraPositionEnum;
import com.raltetix.pixpro.ui.BaseActivity;

import java.io.File;

public class PreviewBaseActivity extends BaseActivity {
    private static final String TAG = "PreviewBaseActivity";

    protected static final String FILENAME_FORMAT = "yyyy-MMdd-HHmmss-SSS";

    protected static final int REQUEST_CODE_CHOOSE_PHOTO = 2;

    private Context mContext;

    /**
     * Time of the last click seen by PreviewActivity's onClick; it is used to drop taps that come
     * within 400 ms of each other.
     */
    protected long lastTimeClick = 0;

    protected Preview mPreview;

    protected CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    protected ImageCapture mImageCapture;

    protected CameraControl mCameraControl;

    protected OrientationEventListener orientationEventListener;

    /**
     * Starts at top until the first orientation callback sets it.
     */
    protected FrontCameraPositionEnum frontCameraPosition = FrontCameraPositionEnum.top;

    // 舌面预览图
    protected Bitmap tonguePreview;

    // 舌下预览图
    protected Bitmap tongueBackPreview;

    // 当前的采集类型
    protected CaptureTypeEnum curCaptureType = CaptureTypeEnum.tongue;

    // 图像
    protected CheckImage tongueImage = new CheckImage();
    protected CheckImage backImage = new CheckImage();

    // 相机
    protected ProcessCameraProvider cameraProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 相机未初始化完成时监听器尚未创建
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * Returns the capture directory path and creates it and any missing parents first.
     */
    protected String getSavePath() {
        String filePath = FileDirConstant.CAMERA_PHOTO_DIR;
        File dirs = new File(filePath);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        return filePath;
    }

}
