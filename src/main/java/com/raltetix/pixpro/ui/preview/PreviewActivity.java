/*
 * Runs a two-step camera screen that collects a tongue-surface photo and an under-tongue photo,
 * then passes both file paths to the crop screen. onCreate binds the layout, wires the listeners
 * and starts CameraX asynchronously. The shutter saves a JPEG into the capture directory, and
 * onPhotoSaved routes it by curCaptureType into one of the two inherited slots: the path goes into
 * a CheckImage, and the bitmap is kept for full-screen preview. curCaptureType is the shared
 * switch that the seek bar, tab labels, hidden gallery shortcut and capture callbacks all read or
 * change. The finish button validates both slots before leaving.
 */
package com.raltetix.pixpro.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.TwoSwitchSeekBar;
import com.raltetix.pixpro.databinding.ActivityPreviewBinding;
import com.raltetix.pixpro.enums.CaptureTypeEnum;
import com.raltetix.pixpro.enums.FrontCameraPositionEnum;
import com.raltetix.pixpro.ui.crop.TongueCropActivity;
import com.raltetix.pixpro.utils.PCMAudioPlayer;
import com.raltetix.pixpro.utils.ToastUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.image.AlbumUtil;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen that owns the camera preview and shutter and fills the tongue and under-tongue slots
 * inherited from PreviewBaseActivity.
 */
public class PreviewActivity extends PreviewBaseActivity implements View.OnClickListener {
    private static final String TAG = "PreviewActivity";

    public static void start(Context context) {
        Intent starter = new Intent(context, PreviewActivity.class);
        context.startActivity(starter);
    }

    /**
     * Longest gap, in milliseconds, allowed between two taps of the hidden gallery shortcut before
     * its tap count starts over.
     */
    private static final long DURATION = 1000;

    /**
     * Number of taps on a hidden label needed to open the gallery picker.
     */
    private static final int COUNTS = 5;

    private Context mContext;

    /**
     * Uptime timestamps of the current run of taps on the hidden tongue-surface label; it is
     * replaced with a fresh list on timeout or after launching the picker.
     */
    private List<Long> mHitsTongue = new ArrayList<>();

    /**
     * Same tap record as mHitsTongue, kept separately for the hidden under-tongue label so the two
     * runs never mix.
     */
    private List<Long> mHitsTongueBack = new ArrayList<>();

    private ActivityPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        mContext = this;
        // 初始化
        initView();
        // 启动相机
        startCamera();
    }

    @Override
    public void onClick(View v) {
        // lastTimeClick is updated even when a click is ignored, so a burst of taps each under 400
        // ms apart only dispatches the first one; the timer restarts at every tap.
        long current = System.currentTimeMillis();
        if (current - lastTimeClick >= 400) {
            handleClick(v);
        }
        lastTimeClick = current;
    }

    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.text_view_tongue) {
            switch2CaptureType(CaptureTypeEnum.tongue);
        } else if (id == R.id.text_view_back) {
            switch2CaptureType(CaptureTypeEnum.tongueBack);
        } else if (id == R.id.image_view_thm_tongue) {
            if (tonguePreview != null) {
                binding.imageViewPreview.setImageBitmap(tonguePreview);
                binding.textViewPreview.setText(R.string.tongue_preview);
                binding.constraintLayoutPreview.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.image_view_thm_back) {
            if (tongueBackPreview != null) {
                binding.imageViewPreview.setImageBitmap(tongueBackPreview);
                binding.textViewPreview.setText(R.string.tongue_back_preview);
                binding.constraintLayoutPreview.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.constraint_layout_preview) {
            binding.imageViewPreview.setImageBitmap(null);
            binding.constraintLayoutPreview.setVisibility(View.GONE);
        } else if (id == R.id.text_view_back_btn) {
            finish();
        } else if (id == R.id.text_view_finish_btn) {
            validateImages();
        } else if (id == R.id.text_view_tongue_r) {
            goToLaunchTongue();
        } else if (id == R.id.text_view_back_r) {
            goToLaunchTongueBack();
        }
    }

    /**
     * Opens the gallery for the tongue-surface slot after COUNTS taps, each within DURATION of the
     * previous one. For example, taps at 0, 600, 1200, 1800 and 2400 ms all chain, and the fifth
     * launches the picker. A gap of 1100 ms starts a new run with that tap as its first. Because
     * onClick drops taps under 400 ms apart, each tap must land between 400 and 1000 ms after the
     * last to count.
     */
    private void goToLaunchTongue() {
        long curTime = SystemClock.uptimeMillis();
        // 超时重置
        if (this.mHitsTongue.size() > 0) {
            long lastClickTime = this.mHitsTongue.get(this.mHitsTongue.size() - 1);
            if (curTime - lastClickTime > DURATION) {
                this.mHitsTongue = new ArrayList<>();
            }
        }
        // 登记点击
        this.mHitsTongue.add(curTime);
        // From the third tap on, a toast shows the running count toward COUNTS.
        if (this.mHitsTongue.size() > 2) {
            ToastUtil.showToast("友情提示" + COUNTS + "次：您已经点击了舌面" + this.mHitsTongue.size() + "次");
        }
        // 跳转
        if (this.mHitsTongue.size() >= COUNTS) {
            // The run is cleared before launching, so further taps start counting from zero again.
            this.mHitsTongue = new ArrayList<>();
            // The capture type must be switched before launching, because handleImage picks the
            // slot to fill from curCaptureType when the result comes back.
            this.switch2CaptureType(CaptureTypeEnum.tongue);
            mGetContent.launch("image/*");
        }
    }

    private void goToLaunchTongueBack() {
        long curTime = SystemClock.uptimeMillis();
        // 超时重置
        if (this.mHitsTongueBack.size() > 0) {
            long lastClickTime = this.mHitsTongueBack.get(this.mHitsTongueBack.size() - 1);
            if (curTime - lastClickTime > DURATION) {
                this.mHitsTongueBack = new ArrayList<>();
            }
        }
        // 登记点击
        this.mHitsTongueBack.add(curTime);
        // This label starts showing the count toast from the fourth tap, one later than the
        // tongue-surface label.
        if (this.mHitsTongueBack.size() > 3) {
            ToastUtil.showToast("友情提示" + COUNTS + "次：您已经点击了舌下" + this.mHitsTongueBack.size() + "次");
        }
        // 跳转
        if (this.mHitsTongueBack.size() >= COUNTS) {
            this.mHitsTongueBack = new ArrayList<>();
            // As in goToLaunchTongue, the type is set first so the picked image lands in the
            // under-tongue slot.
            this.switch2CaptureType(CaptureTypeEnum.tongueBack);
            mGetContent.launch("image/*");
        }
    }

    private void initView() {
        // 左右 TAG
        binding.textViewTongue.setOnClickListener(this);
        binding.textViewBack.setOnClickListener(this);
        // 滑动
        binding.twoSwitchSeekBar.setSeekTouchListener(onTwoSwitchSeekBarTouch);
        binding.textViewFinishBtn.setOnClickListener(this);
        binding.textViewBackBtn.setOnClickListener(this);
        // 缩略图预览
        binding.imageViewThmTongue.setOnClickListener(this);
        binding.imageViewThmBack.setOnClickListener(this);
        binding.constraintLayoutPreview.setOnClickListener(this);
        // 设置拍摄监听
        binding.imageViewStartCapture.setTakePictureHandler(new TakePictureButton.TakePictureHandler() {
            @Override
            public void handle() {
                // 显示等待UI
                showWaitingUI();
                // 拍照
                takePhotoAfterFocus();
            }
        });
        // 添加隐藏上传
        binding.textViewTongueR.setOnClickListener(this);
        binding.textViewBackR.setOnClickListener(this);
    }

    /**
     * Reacts to the two-position seek bar: touchTop selects the tongue surface and touchEnd
     * selects the under-tongue view. Each method returns early when that type is already current,
     * so the voice prompt is not replayed. switch2CaptureType also calls these methods directly,
     * so a programmatic switch gets the same audio, outline and tip text as a drag.
     */
    private final TwoSwitchSeekBar.SeekTouchListener onTwoSwitchSeekBarTouch = new TwoSwitchSeekBar.SeekTouchListener() {
        @Override
        public void touchTop(SeekBar seekBar) {
            if (curCaptureType.equals(CaptureTypeEnum.tongue)) {
                return;
            }
            PCMAudioPlayer.getInstance().playAssets(mContext,"capture_tongue.pcm");
            curCaptureType = CaptureTypeEnum.tongue;
            // The view updates are posted to the UI thread because the seek bar's touch callback
            // thread is not guaranteed here.
            runOnUiThread(() -> {
                binding.imageViewOutline.setImageResource(R.mipmap.outline_tongue);
                binding.textViewTips.setText("舌面图");
            });
        }

        @Override
        public void touchEnd(SeekBar seekBar) {
            if (curCaptureType.equals(CaptureTypeEnum.tongueBack)) {
                return;
            }
            PCMAudioPlayer.getInstance().playAssets(mContext,"capture_tongue_back.pcm");
            curCaptureType = CaptureTypeEnum.tongueBack;
            runOnUiThread(() -> {
                binding.imageViewOutline.setImageResource(R.mipmap.outline_tongue_back);
                binding.textViewTips.setText("舌下图");
            });
        }
    };

    /**
     * Builds the preview and capture use cases and binds them once the process camera provider is
     * ready.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The listener runs on the main executor after the future completes, so get() returns at
        // once instead of blocking.
        cameraProviderFuture.addListener(() -> {
            try {
                // 实例化Preview用例
                // Build the viewfinder use case
                mPreview = new Preview.Builder().build();
                mPreview.setSurfaceProvider(binding.cameraPreviewView.getSurfaceProvider());
                // 实例化ImageCapture用例
                // Build the image capture use case
                mImageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .build();

                cameraProvider = cameraProviderFuture.get();
                // Must unbind the use-cases before rebinding them
                bindCameraUseCases();
                // The orientation listener is enabled only after mImageCapture exists, because
                // every orientation callback calls setTargetRotation on it.
                this.enableOrientationEventListener();
                // The tongue-surface prompt is played because curCaptureType starts as tongue.
                PCMAudioPlayer.getInstance().playAssets(mContext,"capture_tongue.pcm");
            } catch (ExecutionException | InterruptedException e) {
                ToastUtil.showToast("初始化相机出错！");
                LogUtil.e(TAG, "startCamera: Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * unbindAll clears any earlier bindings on the provider before the preview and capture use
     * cases are bound to this activity's lifecycle. The CameraControl obtained here is kept for
     * later focus and metering requests.
     */
    private void bindCameraUseCases() {
        cameraProvider.unbindAll();
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, mPreview, mImageCapture);
        mCameraControl = camera.getCameraControl();
    }

    /**
     * Maps device tilt to one of two capture rotations and records which way the camera faces.
     */
    private void enableOrientationEventListener() {
        orientationEventListener = new OrientationEventListener(mContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation;
                // OrientationEventListener reports -1 when the device lies flat, and that case is
                // treated like the 180–359 half. For example, 270° gives ROTATION_90 with position
                // top, and 90° gives ROTATION_270 with position bottom.
                if (orientation < 0 || orientation >= 180) {
                    rotation = Surface.ROTATION_90;
                    frontCameraPosition = FrontCameraPositionEnum.top;
                } else {
                    rotation = Surface.ROTATION_270;
                    frontCameraPosition = FrontCameraPositionEnum.bottom;
                }
                mImageCapture.setTargetRotation(rotation);
            }
        };
        orientationEventListener.enable();
    }

    private void takePhoto() {
        // 显示等待UI
        this.showWaitingUI();
        // 对焦后拍照
        MeteringPoint point = binding.cameraPreviewView
                .getMeteringPointFactory()
                .createPoint(
                        binding.cameraPreviewView.getWidth() / 2.0f,
                        binding.cameraPreviewView.getHeight() / 2.0f
                );
        FocusMeteringAction action = new FocusMeteringAction.Builder(point)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build();
        final ListenableFuture future = mCameraControl.startFocusAndMetering(action);
        future.addListener(() -> {
            try {
                FocusMeteringResult result = (FocusMeteringResult) future.get();
                if (result.isFocusSuccessful()) {
                    // 相机对焦成功
                    this.takePhotoAfterFocus();
                } else {
                    // 相机对焦失败
                    ToastUtil.showToast("对焦失败！");
                    Log.e(TAG, "setCameraFocus: 失败");
                }
            } catch (Exception e) {
                ToastUtil.showToast("对焦失败！");
                Log.e(TAG, "setCameraFocus: ", e);
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * Saves one full-quality JPEG to the capture directory and passes its Uri to onPhotoSaved.
     * Each failure path hides the waiting overlay and shows the same error toast.
     */
    private void takePhotoAfterFocus() {
        // 获取一个用于更改图像捕获参数的稳定引用
        ImageCapture imageCapture = mImageCapture;
        if (imageCapture == null)
        {
            hideWaitingUi();
            ToastUtil.showToast("拍摄出错！");
            return;
        }

        // 创建带有时间戳的文件名
        String name = new SimpleDateFormat(FILENAME_FORMAT, Locale.US)
                .format(System.currentTimeMillis()) + ".jpg";
        // getSavePath creates the capture directory if it is missing before the file is written.
        File photoFile = new File(getSavePath(), name);

        // 创建OutputFileOptions对象，该对象在拍照时包含文件+元数据	create output options object which contains file + metadata
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        // 设置图像捕获侦听器，在拍摄照片后触发
        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(mContext),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {
                        Uri savedUri = Uri.fromFile(photoFile);
                        onPhotoSaved(savedUri);
                    }
                    @Override
                    public void onError(ImageCaptureException exception) {
                        ToastUtil.showToast("拍摄出错！");
                        hideWaitingUi();
                        LogUtil.e(TAG, "onError: Photo capture failed", exception);
                    }
                }
        );
    }

    /**
     * Decodes the saved file once to check it and keep a preview bitmap, then stores it in the
     * slot chosen by the capture type that is current at save time.
     */
    private void onPhotoSaved(Uri imageUri) {
        // 加载图片
        Bitmap bitmap = AlbumUtil.openImage(imageUri.getPath());
        if (bitmap == null) {
            ToastUtil.showToast("拍摄出错！");
            hideWaitingUi();
            return;
        }
        switch (curCaptureType) {
            case tongue -> onTongueImageSaved(imageUri, bitmap);
            case tongueBack -> onTongueBackImageSaved(imageUri, bitmap);
        }
    }

    /**
     * After a tongue-surface shot, the screen moves to the under-tongue type, so the next shutter
     * press fills the other slot.
     */
    private void onTongueImageSaved(Uri imageUri, Bitmap bitmap) {
        binding.imageViewThmTongue.setImageURI(imageUri);
        this.tongueImage.setRawLocalPath(imageUri.getPath());
        tonguePreview = bitmap;
        // 自动切换当前拍摄类型
        this.switch2CaptureType(CaptureTypeEnum.tongueBack);
        // 隐藏等待
        hideWaitingUi();
    }

    /**
     * No automatic switch follows here, so further shots replace the under-tongue image until the
     * user changes the type.
     */
    private void onTongueBackImageSaved(Uri imageUri, Bitmap bitmap) {
        binding.imageViewThmBack.setImageURI(imageUri);
        this.backImage.setRawLocalPath(imageUri.getPath());
        tongueBackPreview = bitmap;
        // 隐藏等待
        hideWaitingUi();
    }

    private void setCameraFocus(MotionEvent event) {
        // 仅处理抬起事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
            default:
                return;
        }
        this.handleFocusStateViewOnTouch(event);
        FocusMeteringAction action = new FocusMeteringAction.Builder(this.getMeteringPointByOrientation(event))
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build();
        final ListenableFuture future = mCameraControl.startFocusAndMetering(action);
        future.addListener(() -> {
            try {
                FocusMeteringResult result = (FocusMeteringResult) future.get();
                if (result.isFocusSuccessful()) {
                    // 相机对焦成功
                    binding.imgFocusState.setImageResource(R.mipmap.commonapp_focus_success);
                } else {
                    // 相机对焦失败
                    ToastUtil.showToast("对焦失败！");
                    Log.e(TAG, "setCameraFocus: 失败");
                }
            } catch (Exception e) {
                Log.e(TAG, "setCameraFocus: ", e);
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    private void handleFocusStateViewOnTouch(MotionEvent event) {
        // 计算并控制对焦UI的位置
        float x = event.getX() - binding.imgFocusState.getWidth() / 2.0f;
        float y = event.getY() - binding.imgFocusState.getHeight() / 2.0f;
        binding.imgFocusState.setTranslationX(x);
        binding.imgFocusState.setTranslationY(y);

        binding.imgFocusState.setImageResource(R.mipmap.commonapp_focus_failure);
        binding.imgFocusState.setVisibility(View.VISIBLE);
    }

    // 根据更改方向获取配置焦点点
    private MeteringPoint getMeteringPointByOrientation(MotionEvent event) {
        MeteringPointFactory factory = binding.cameraPreviewView.getMeteringPointFactory();
        if (this.frontCameraPosition == FrontCameraPositionEnum.bottom) {
            float newX = binding.cameraPreviewView.getWidth() - event.getX();
            float newY = binding.cameraPreviewView.getHeight() - event.getY();
            return factory.createPoint(newX, newY);
        }
        return factory.createPoint(event.getX(), event.getY());
    }

    // 隐藏等代UI
    private void hideWaitingUi() {
        binding.layoutWaiting.setVisibility(View.GONE);
    }

    // 显示等代UI
    private void showWaitingUI() {
        if (binding.layoutWaiting.getVisibility() == View.GONE) {
            binding.layoutWaiting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires. The callback gets null when the user backs out of the
     * picker, and then nothing changes.
     */
    private final ActivityResultLauncher<String> mGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // Handle the returned Uri
                    if (uri == null) {
                        return;
                    }
                    Log.d(TAG, "onActivityResult: " + uri);
                    handleImage(uri);
                }
            });

    /**
     * Loads a gallery image into the slot chosen by curCaptureType using a two-pass decode. The
     * first pass only reads the dimensions. The sample size comes from comparing those dimensions
     * with 1920×1080. The second pass decodes the scaled bitmap. Unlike a camera capture, picking
     * an image does not move the screen to the other capture type.
     */
    private void handleImage(Uri imageUri) {
        // 获取图片
        String imagePath = AlbumUtil.getImagePathFromAlbum(mContext, imageUri);

        // 加载配置
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 检测图像尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 计算inSampleSize
        int width = 1920;
        int height = 1080;
        options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, width, height);

        // 根据计算的inSampleSize的值解码位图
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        switch (curCaptureType) {
            case tongue -> {
                binding.imageViewThmTongue.setImageBitmap(bitmap);
                // The slot stores the path resolved by AlbumUtil, not the content Uri, because
                // validateImages and the crop screen work on file paths.
                this.tongueImage.setRawLocalPath(imagePath);
                tonguePreview = bitmap;
            }
            case tongueBack -> {
                binding.imageViewThmBack.setImageBitmap(bitmap);
                this.backImage.setRawLocalPath(imagePath);
                tongueBackPreview = bitmap;
            }
        }
    }

    /**
     * Switches the capture type in code by moving the seek bar and then running the matching
     * listener method. A request for the type already selected is ignored.
     */
    private void switch2CaptureType(CaptureTypeEnum type) {
        if (curCaptureType.equals(type)) {
            return;
        }
        switch (type) {
            case tongue -> {
                // Progress 5 and 95 place the thumb at the top and end positions that match
                // touchTop and touchEnd.
                binding.twoSwitchSeekBar.setNewProgress(5);
                onTwoSwitchSeekBarTouch.touchTop(binding.twoSwitchSeekBar);
            }
            case tongueBack -> {
                binding.twoSwitchSeekBar.setNewProgress(95);
                onTwoSwitchSeekBarTouch.touchEnd(binding.twoSwitchSeekBar);
            }
        }
    }

    /**
     * Bytes in one mebibyte (1024 × 1024), so 20 * BYTE_1M is 20,971,520 bytes.
     */
    private static final int BYTE_1M = 1048576;

    /**
     * Runs the checks in order and stops at the first failure with an alert: both paths present,
     * both ending in .jpg or .jpeg, and neither file larger than 20 MiB. Only when every check
     * passes does it go on to cropping.
     */
    private void validateImages() {
        if (this.tongueImage == null || StringUtils.isEmpty(this.tongueImage.getRawLocalPath())) {
            DialogUtils.alert(mContext, "请拍摄舌面图！", null);
            return;
        }
        if (this.backImage == null || StringUtils.isEmpty(this.backImage.getRawLocalPath())) {
            DialogUtils.alert(mContext, "请拍摄舌下图！", null);
            return;
        }
        // 验证图片格式
        String tongueImagePath = this.tongueImage.getRawLocalPath().trim().toLowerCase();
        if (!tongueImagePath.endsWith(".jpg") && !tongueImagePath.endsWith(".jpeg")) {
            DialogUtils.alert(mContext, "仅支持处理图像格式为 JPG、JPEG 的舌面图！", null);
            return;
        }
        String backImagePath = this.backImage.getRawLocalPath().trim().toLowerCase();
        if (!backImagePath.endsWith(".jpg") && !backImagePath.endsWith(".jpeg")) {
            DialogUtils.alert(mContext, "仅支持处理图像格式为 JPG、JPEG 的舌下图！", null);
            return;
        }
        // 验证文件大小不超过 20M
        if (new File(this.tongueImage.getRawLocalPath()).length() > 20 * BYTE_1M) {
            DialogUtils.alert(mContext, "舌面图文件大小超过 20MB！", null);
            return;
        }
        if (new File(this.backImage.getRawLocalPath()).length() > 20 * BYTE_1M) {
            DialogUtils.alert(mContext, "舌下图文件大小超过 20MB！", null);
            return;
        }
        // 跳转裁剪
        this.gotoTongueCropActivity();
    }

    private void gotoTongueCropActivity() {
        TongueCropActivity.start(mContext, this.tongueImage.getRawLocalPath(), this.backImage.getRawLocalPath());
        // This screen is finished after starting the crop screen, so going back from cropping does
        // not return to the camera.
        finish();
    }

}
