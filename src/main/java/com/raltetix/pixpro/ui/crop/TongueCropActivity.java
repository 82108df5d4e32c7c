/*
 * Lets the user frame the tongue surface and the tongue underside in two crop views, after OpenCV
 * cascade detection has placed a first box on each. start() packs the two image paths into
 * CheckInfoIntentData, onCreate builds one TongueCropHelper per image, and onResume loads OpenCV,
 * whose callback copies both cascade files from raw resources and schedules detectTongue and
 * detectTongueBack. Those poll every 170 ms until a classifier and a view bitmap exist, then post
 * a message to detectHandler (what 0 for the surface, 1 for the underside), which sets that
 * helper's crop box. The header confirm crops and filters the surface, then the underside, and
 * forwards both coordinate lists as JSON to CheckInfoActivity.
 */
package com.raltetix.pixpro.ui.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.callback.CustomCallback;
import com.raltetix.pixpro.databinding.ActivityTongueCropBinding;
import com.raltetix.pixpro.enums.CaptureTypeEnum;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.checkinfo.CheckInfoActivity;
import com.raltetix.pixpro.ui.checkinfo.CheckInfoIntentData;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.PCMAudioPlayer;
import com.raltetix.pixpro.utils.ThrottleUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.image.ImgFilterUtil;
import com.raltetix.pixpro.utils.image.OpenCVUtil;
import com.raltetix.pixpro.utils.image.ResizeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;

public class TongueCropActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityTongueCropBinding> {
    private static final String TAG = "TongueCropActivity";
    private static final String CHECK_INFO_INTENT_DATA = "CheckInfoIntentData";
    /**
     * Target size handed to OpenCVUtil.resizeImage both before cascade detection and before the
     * region filters in passesFilter.
     */
    private static final int INPUT_SIZE = 300;
    /**
     * Retry interval in milliseconds for the detection polls, since the cascades and the helpers'
     * view bitmaps become ready at different times.
     */
    private static final long TONGUE_DETECT_DELAY = 170;

    private Context mContext;
    private CheckInfoIntentData intentData;
    private CascadeClassifier tongueCascadeClassifier;
    private CascadeClassifier tongueBackCascadeClassifier;
    /**
     * Which of the two crop views is visible; the switch methods compare against it so that
     * repeated taps do nothing.
     */
    private CaptureTypeEnum curTongueType = CaptureTypeEnum.tongue;
    /**
     * Set only by switch2TongueBack and never cleared, so the header button keeps its confirm role
     * after the user returns to the surface view.
     */
    private boolean hasViewedTongueBack = false;
    private LoadingDialog loading;
    private TongueCropHelper tongueCropHelper;
    private TongueCropHelper tongueBackCropHelper;
    /**
     * Filled from CropResult.getCoords once the surface crop passes its filter, and set to null
     * when it fails; gotoCheckInfoActivity reads it, so it must be set first.
     */
    private List<Float> tongueCoords;
    private List<Float> tongueBackCoords;
    private final Handler tongueDetectHandler = new Handler();
    private final Handler tongueBackDetectHandler = new Handler();

    /**
     * Runs once OpenCV is ready, either directly from onResume or later through the async loader;
     * any other status is handed to the base callback.
     */
    private final BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            if (status == LoaderCallbackInterface.SUCCESS) {
                tongueCascadeClassifier = loadCascadeClassifier(R.raw.tongue_cascade_s12, "tongue_cascade_s12.xml");
                tongueBackCascadeClassifier = loadCascadeClassifier(R.raw.tongue_back_cascade_s13, "tongue_back_cascade_s13.xml");
                // 延迟启动检测
                tongueDetectHandler.postDelayed(() -> detectTongue(), TONGUE_DETECT_DELAY);
                // Each retry chain lives on its own handler so that one chain can clear its
                // pending retries without cancelling the other.
                tongueBackDetectHandler.postDelayed(() -> detectTongueBack(), TONGUE_DETECT_DELAY);
            } else {
                super.onManagerConnected(status);
            }
        }
    };

    /**
     * Runs the cascade on one image per message: what 0 uses the surface classifier and helper,
     * what 1 the underside ones; any other value detects nothing and falls into the no-detection
     * branch without touching a helper.
     */
    private final Handler detectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 没有图片，直接结束
            if (msg.obj == null) {
                return true;
            }

            // 重新处理图片尺寸，缩小到 300 以加快检测
            ResizeInfo resizeInfo = OpenCVUtil.resizeImage((Bitmap) msg.obj, INPUT_SIZE);
            // The cascade runs on a grayscale copy of the shrunken bitmap, so every rectangle it
            // returns is in resized pixels until recoverOriScale maps it back.
            Mat imgMat = OpenCVUtil.bitmapToGrayMat(resizeInfo.getBitmap());
            // 容器，用于保存检测到的所有舌体区域矩形
            MatOfRect rectMatOfRect = new MatOfRect();
            if (msg.what == 0) {
                // Scale factor 1.04 shrinks the search by 4% per pyramid step, minNeighbors 1
                // keeps nearly every candidate, and boxes are limited to 30 to 200 pixels of the
                // resized image.
                tongueCascadeClassifier.detectMultiScale(
                        imgMat,
                        rectMatOfRect,
                        1.04,
                        1,
                        1,
                        new Size(30, 30),
                        new Size(200, 200)
                );
            } else if (msg.what == 1) {
                tongueBackCascadeClassifier.detectMultiScale(
                        imgMat,
                        rectMatOfRect,
                        1.04,
                        1,
                        1,
                        new Size(30, 30),
                        new Size(200, 200)
                );
            }

            // 将矩形转换为数组
            Rect[] rectArr = rectMatOfRect.toArray();
            // 如果识别到了舌体
            if (rectArr != null && rectArr.length > 0) {
                // 选择最佳舌体区域
                Rect rect = OpenCVUtil.selBetterBox(resizeInfo.getOri_width(), resizeInfo.getOri_height(), rectArr);
                // 移除越界的部分
                OpenCVUtil.trimBox(resizeInfo.getNew_width(), resizeInfo.getNew_height(), rect);
                // 恢复原始比例、坐标（选框）
                OpenCVUtil.recoverOriScale(resizeInfo.getScale(), rect);
                // 舌体区域，对应原始图片中的像素坐标
                float[] target = new float[]{rect.x, rect.y, rect.x + rect.width, rect.y + rect.height};
                // The target is [left, top, right, bottom] in original pixels; for example a
                // recovered rect x=40, y=60, width=100, height=80 gives [40, 60, 140, 140].
                Log.d(TAG, "detectHandler: target= " + Arrays.toString(target));
                if (msg.what == 0) {
                    tongueCropHelper.setCropSize(target);
                } else if (msg.what == 1) {
                    tongueBackCropHelper.setCropSize(target);
                }
                return false;
            } else {
                // 未识别到舌体
                if (msg.what == 0) {
                    Log.e(TAG, "handleMessage: 未识别到舌面区域");
                    // 显示一个居中的小裁剪框
                    tongueCropHelper.setCenterMiniCrop();
                } else if (msg.what == 1) {
                    Log.e(TAG, "handleMessage: 未识别到舌下区域");
                    tongueBackCropHelper.setCenterMiniCrop();
                }
            }
            return true;
        }
    });

    /**
     * Entry point for this screen; both paths travel inside one serializable CheckInfoIntentData,
     * which this activity later extends with the box coordinates and passes on.
     */
    public static void start(Context context, String tonguePicPath, String tongueBackPicPath) {
        CheckInfoIntentData intentData = new CheckInfoIntentData();
        intentData.setTongueImgPath(tonguePicPath);
        intentData.setTongueBackImgPath(tongueBackPicPath);
        Intent starter = new Intent(context, TongueCropActivity.class);
        starter.putExtra(CHECK_INFO_INTENT_DATA, intentData);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongue_crop);
        mContext = this;
        // 获取传递的数据
        intentData = (CheckInfoIntentData) getIntent().getSerializableExtra(CHECK_INFO_INTENT_DATA);
        // 初始化视图
        initView();
        // 语音提示
        PCMAudioPlayer.getInstance().playAssets(mContext, "select_tongue_area.pcm");
    }

    /**
     * The early return keeps the user's adjusted boxes on later resumes; a classifier that failed
     * to load is null, so the next resume tries OpenCV and the cascades again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Once the cascades are loaded, a later resume keeps the frames as the user left them.
        if (tongueCascadeClassifier != null && tongueBackCascadeClassifier != null) {
            return;
        }

        // Use OpenCV
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            // Falls back to the external OpenCV Manager; detection starts only when it calls
            // mLoaderCallback with SUCCESS.
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, mContext, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            // The bundled library is already loaded, so the callback is invoked synchronously to
            // load the cascades and schedule detection.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending detection retries so no poll runs against a destroyed activity.
        tongueDetectHandler.removeCallbacksAndMessages(null);
        tongueBackDetectHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        // Crop view animations are cancelled whenever the screen leaves view; the helpers may
        // still be null if initView never ran.
        super.onStop();
        if (tongueCropHelper != null) {
            tongueCropHelper.cancelAllAnimations();
        }
        if (tongueBackCropHelper != null) {
            tongueBackCropHelper.cancelAllAnimations();
        }
    }

    private void initView() {
        setTitle("舌面区域选择");
        // Leaving asks for confirmation, then opens the home screen and finishes, discarding both
        // crops.
        setHeadNavigationLeftBtnListener("返回", v -> ThrottleUtil.throttle(new ThrottleUtil.Callback() {
            @Override
            public void call() {
                DialogUtils.confirm(mContext, "确定放弃本次检测？", new DialogUtils.OnClickListener() {
                    @Override
                    public void onClick() {
                        HomeActivity.start(mContext);
                        finish();
                    }
                });
            }
        }));
        // Before the underside has been shown this switches to it; afterwards it starts the crop,
        // filter and forward chain.
        setHeadNavigationRightBtnListener("确认", v -> ThrottleUtil.throttle(new ThrottleUtil.Callback() {
            @Override
            public void call() {
                if (hasViewedTongueBack) {
                    confirm();
                } else {
                    switch2TongueBack();
                }
            }
        }));

        // The header button starts disabled and is enabled only by switch2TongueBack, so the user
        // must visit the underside view before confirming.
        setHeadNavigationRightBtnEnable(false);

        // Both helpers are built from the intent paths, so intentData must already be read in
        // onCreate before initView runs.
        tongueCropHelper = new TongueCropHelper(this, bindingView.tongueCrop, intentData.getTongueImgPath());
        tongueBackCropHelper = new TongueCropHelper(this, bindingView.tongueBackCrop, intentData.getTongueBackImgPath());

        bindingView.btnLeft.setOnClickListener(v -> ThrottleUtil.throttle(new ThrottleUtil.Callback() {
            @Override
            public void call() {
                switch2Tongue();
            }
        }));

        bindingView.btnRight.setOnClickListener(v -> ThrottleUtil.throttle(new ThrottleUtil.Callback() {
            @Override
            public void call() {
                switch2TongueBack();
            }
        }));
    }

    /**
     * The loading dialog is stored before cropping starts because every success-failure and fail
     * branch of the callback chain dismisses it.
     */
    private void confirm() {
        loading = DialogUtils.loading(mContext, "舌体数据处理中");
        cropAndCalculateTongueCoords();
    }

    private void switch2Tongue() {
        // Returning early also skips replaying the voice prompt when the surface view is already
        // shown.
        if (CaptureTypeEnum.tongue.equals(this.curTongueType)) {
            return;
        }

        setTitle("舌面区域选择");
        setHeadNavigationRightBtnEnable(false);
        this.curTongueType = CaptureTypeEnum.tongue;
        bindingView.txtTip.setText("提醒：通过操作图像（平移/缩放）或操作矩形框（平移/缩放）\n以使得舌面区域（舌根和舌尖范围内，不包括牙齿）包含在矩形框中！");
        bindingView.tongueCrop.setVisibility(View.VISIBLE);
        bindingView.tongueBackCrop.setVisibility(View.INVISIBLE);
        bindingView.btnLeft.setVisibility(View.INVISIBLE);
        bindingView.btnRight.setVisibility(View.VISIBLE);
        PCMAudioPlayer.getInstance().playAssets(mContext, "select_tongue_area.pcm");
    }

    private void switch2TongueBack() {
        if (CaptureTypeEnum.tongueBack.equals(this.curTongueType)) {
            return;
        }

        // Marking the underside as viewed here is what lets a later header tap call confirm
        // instead of switching.
        hasViewedTongueBack = true;
        setTitle("舌下区域选择");
        setHeadNavigationRightBtnEnable(true);
        this.curTongueType = CaptureTypeEnum.tongueBack;
        bindingView.txtTip.setText("提醒：通过操作图像（平移/缩放）或操作矩形框（平移/缩放）\n以使得舌下区域（上嘴唇和下嘴唇范围内，不包括牙齿）包含在矩形框中！");
        bindingView.tongueCrop.setVisibility(View.INVISIBLE);
        bindingView.tongueBackCrop.setVisibility(View.VISIBLE);
        bindingView.btnLeft.setVisibility(View.VISIBLE);
        bindingView.btnRight.setVisibility(View.INVISIBLE);
        PCMAudioPlayer.getInstance().playAssets(mContext, "select_tongue_back_area.pcm");
    }

    /**
     * Accepts a crop only when the matching ImgFilterUtil check returns 0 on a copy resized by
     * INPUT_SIZE; any type other than the two tongue types is rejected.
     */
    private boolean passesFilter(Bitmap bitmap, CaptureTypeEnum type) {
        bitmap = OpenCVUtil.resizeImage(bitmap, INPUT_SIZE).getBitmap();
        if (CaptureTypeEnum.tongue.equals(type)) {
            return ImgFilterUtil.filterTongue(bitmap, "") == 0;
        } else if (CaptureTypeEnum.tongueBack.equals(type)) {
            return ImgFilterUtil.filterBackTongue(bitmap) == 0;
        }

        return false;
    }

    /**
     * First link of the chain: the surface is cropped and checked before the underside is touched,
     * so a rejected surface stops the chain without cropping the underside.
     */
    private void cropAndCalculateTongueCoords() {
        tongueCropHelper.cropAndCalculateCoords(new CustomCallback() {
            @Override
            public void success(Object o) {
                // 裁剪出的图片
                TongueCropHelper.CropResult cropResult = (TongueCropHelper.CropResult) o;
                // 过滤不是舌面的框选区域
                if (!passesFilter(cropResult.getBitmap(), CaptureTypeEnum.tongue)) {
                    tongueCoords = null;
                    // Rejection returns the user to the surface view and closes the loading dialog
                    // only after the alert is acknowledged.
                    DialogUtils.alert(mContext, "框选区域不是舌面，请重新选择！", () -> {
                        switch2Tongue();
                        loading.dismiss();
                    });
                    return;
                }

                tongueCoords = cropResult.getCoords();
                Log.d(TAG, "success: tongueCoords" + tongueCoords);
                cropAndCalculateTongueBackCoords();
            }

            @Override
            public void fail(Object o) {
                DialogUtils.alert(mContext, "舌面区域框选出错！", () -> {
                    loading.dismiss();
                });
            }
        });
    }

    /**
     * Second link, reached only after tongueCoords is set; a rejected underside brings the user
     * back to the underside view.
     */
    private void cropAndCalculateTongueBackCoords() {
        tongueBackCropHelper.cropAndCalculateCoords(new CustomCallback() {
            @Override
            public void success(Object o) {
                TongueCropHelper.CropResult cropResult = (TongueCropHelper.CropResult) o;
                if (!passesFilter(cropResult.getBitmap(), CaptureTypeEnum.tongueBack)) {
                    tongueBackCoords = null;
                    DialogUtils.alert(mContext, "框选区域不是舌下，请重新选择！", () -> {
                        switch2TongueBack();
                        loading.dismiss();
                    });
                    return;
                }

                tongueBackCoords = cropResult.getCoords();
                Log.d(TAG, "success: tongueBackCoords" + tongueBackCoords);
                gotoCheckInfoActivity();
            }

            @Override
            public void fail(Object o) {
                DialogUtils.alert(mContext, "舌下区域框选出错！", () -> {
                    loading.dismiss();
                });
            }
        });
    }

    /**
     * Both coordinate lists are non-null here because each is set just before the next step runs.
     */
    private void gotoCheckInfoActivity() {
        Map<String, Object> tongueCoordMap = new HashMap<>(4);
        // Float::intValue truncates toward zero, so coordinates [12.7, 30.2, 140.9, 200.0] become
        // [12, 30, 140, 200].
        tongueCoordMap.put("tongue", tongueCoords.stream().map(Float::intValue).collect(Collectors.toList()));
        tongueCoordMap.put("tongueBack", tongueBackCoords.stream().map(Float::intValue).collect(Collectors.toList()));
        // The stored JSON holds the keys "tongue" and "tongueBack", each mapping to its integer
        // list.
        intentData.setTongueBodyCoord(new Gson().toJson(tongueCoordMap));
        Log.d(TAG, "gotoCheckInfoActivity: " + new Gson().toJson(intentData));
        CheckInfoActivity.start(mContext, intentData);
        // Finishing removes this screen so going back from CheckInfoActivity does not return to
        // the crop views.
        finish();
    }

    private void detectTongue() {
        // Polls until the classifier is loaded and the helper can supply a bitmap of its view;
        // each failed check schedules another try after TONGUE_DETECT_DELAY.
        if (tongueCascadeClassifier == null
                || tongueCropHelper == null
                || tongueCropHelper.getViewBitmap() == null) {
            // 延迟启动检测
            tongueDetectHandler.postDelayed(() -> detectTongue(), TONGUE_DETECT_DELAY);
            return;
        }
        // Clears any other queued retry for the surface so detection is posted once per successful
        // poll.
        tongueDetectHandler.removeCallbacksAndMessages(null);
        Message msg = new Message();
        msg.what = 0;
        // The message carries the helper's current view bitmap, and detectHandler processes it on
        // the thread that owns its looper.
        msg.obj = tongueCropHelper.getViewBitmap();
        detectHandler.sendMessage(msg);
    }

    private void detectTongueBack() {
        if (tongueBackCascadeClassifier == null
                || tongueBackCropHelper == null
                || tongueBackCropHelper.getViewBitmap() == null) {
            // 延迟启动检测
            tongueBackDetectHandler.postDelayed(() -> detectTongueBack(), TONGUE_DETECT_DELAY);
            return;
        }
        // Same as the surface path, but with what 1 so detectHandler uses the underside classifier
        // and helper.
        tongueBackDetectHandler.removeCallbacksAndMessages(null);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = tongueBackCropHelper.getViewBitmap();
        detectHandler.sendMessage(msg);
    }

    /**
     * CascadeClassifier loads from a file path, so the raw resource is first copied in 4096-byte
     * chunks to a file of the given name in the app-private cascade directory.
     */
    public CascadeClassifier loadCascadeClassifier(int resId, String fileName) {
        try {
            InputStream is = getResources().openRawResource(resId);
            File cascadeDir = getDir("cascade", Context.MODE_PRIVATE);
            File cascadeFile = new File(cascadeDir, fileName);
            FileOutputStream os = new FileOutputStream(cascadeFile);

            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            is.close();
            os.close();

            return new CascadeClassifier(cascadeFile.getAbsolutePath());
        } catch (Exception e) {
            Log.e("OpenCVDependencies", "Error loading cascade", e);
        }
        // A null result leaves the matching detect method retrying every 170 ms and makes the next
        // onResume try loading again.
        return null;
    }
}
