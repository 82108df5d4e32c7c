/*
 * Uploads two check photos, the tongue image and the back image, in the background, registers a
 * check task for them, and reports the outcome over EventBus. startService packs both local paths
 * and a coordinate string into the intent. onStartCommand builds one UploadCheckImage per photo
 * and sends each through a chain: fetch an STS token for its bucket, put the file to OSS under a
 * derived path, then save the file record on the server. Only after both records are saved does
 * onComplete submit the check task, and either result becomes a ResultEvent. Each subscription
 * goes into a CompositeDisposable that onDestroy clears.
 */
package com.raltetix.pixpro.ui.checkloading.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.callback.CustomCallback;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check_upload.CheckUploadForm;
import com.raltetix.pixpro.data.model.file.FileInfoForm;
import com.raltetix.pixpro.data.model.file.OssStsToken;
import com.raltetix.pixpro.ui.checkinfo.CheckInfoIntentData;
import com.raltetix.pixpro.utils.FileUtil;
import com.raltetix.pixpro.utils.ServiceUtil;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class UploadCheckImgService extends Service {

    private static final String TAG = "UploadCheckImgService";

    /**
     * Holds the subscriptions of both request chains so onDestroy can cancel them; addDisposable
     * creates it lazily, so it stays null until the first subscribe.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Intent extra keys: startService writes them and onStartCommand reads them, so both sides
     * must use these same constants.
     */
    private static final String TONGUE_IMG_PATH_KEY = "tongueImgPath";
    private static final String TONGUE_BACK_IMG_PATH_KEY = "tongueBackImgPath";
    private static final String TONGUE_BODY_COORD_KEY = "tongueBodyCoord";

    private CheckInfoIntentData intentData;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String tongueImgPath = intent.getStringExtra(TONGUE_IMG_PATH_KEY);
        String tongueBackImgPath = intent.getStringExtra(TONGUE_BACK_IMG_PATH_KEY);
        String tongueBodyCoord = intent.getStringExtra(TONGUE_BODY_COORD_KEY);

        // Nothing runs when either image path is null, empty or whitespace. The coordinate string
        // is not checked and is passed on as it is, even if null. Both ways the method returns
        // START_NOT_STICKY, so the system does not recreate the service after killing it.
        if (!StringUtils.isAnyBlank(tongueImgPath, tongueBackImgPath)) {

            // 生成uuid
            String tongueUuid = UUID.randomUUID().toString();
            // tongueUuid names the remote files and is the saved id of the first image;
            // tongueBackUuid is used only as the saved id of the back image.
            String tongueBackUuid = UUID.randomUUID().toString();

            UploadCheckImage tongueImage = new UploadCheckImage(
                    "舌面图",
                    "hfyz-td-platform-ori",
                    tongueUuid,
                    tongueUuid,
                    tongueImgPath);

            // Takes tongueUuid as its uuid, so both remote file names share it, and tongueBackUuid
            // as the id saved on the server for this image.
            UploadCheckImage tongueBackImage = new UploadCheckImage(
                    "舌下图",
                    "hfyz-td-platform-ori-back",
                    tongueUuid,
                    tongueBackUuid,
                    tongueBackImgPath);

            // 发射事件，上传两张照片
            Observable.create(new ObservableOnSubscribe<UploadCheckImage>() {
                @Override
                public void subscribe(ObservableEmitter<UploadCheckImage> emitter) throws Exception {
                    // Emits the two images in order and then completes. The flatMap steps below
                    // run their requests concurrently, so the back image can finish before the
                    // first one.
                    emitter.onNext(tongueImage);
                    emitter.onNext(tongueBackImage);
                    emitter.onComplete();
                }
            }).doOnNext(new Consumer<UploadCheckImage>() {
                @Override
                public void accept(UploadCheckImage uploadCheckImage) throws Exception {
                    LogUtil.e(TAG, "上传" + uploadCheckImage.getName() + "start");
                }
            }).flatMap(new Function<UploadCheckImage, ObservableSource<UploadCheckImage>>() {
                @Override
                public ObservableSource<UploadCheckImage> apply(UploadCheckImage uploadCheckImage) throws Exception {
                    // Replaces the image with a network call that attaches its STS token. A
                    // non-zero response code turns into a BusinessException, which fails the whole
                    // chain.
                    return reqOssStsToken(uploadCheckImage);
                }
            }).flatMap(new Function<UploadCheckImage, ObservableSource<UploadCheckImage>>() {
                @Override
                public ObservableSource<UploadCheckImage> apply(final UploadCheckImage uploadCheckImage) throws Exception {
                    final OssStsToken token = uploadCheckImage.getToken();
                    final String imgPath = uploadCheckImage.getImgPath();
                    // The remote path is the token's access path, then FileUtil's year-month path,
                    // then "/", the uuid and the local file's extension, joined with no extra
                    // separators. For example, access path "check/", month part "m", uuid "u" and
                    // extension ".jpg" give "check/m/u.jpg". It is stored on the image because the
                    // file record built below needs it.
                    final String remotePath = token.getAccessPath() + FileUtil.getYearMonthPath()
                            + "/" + uploadCheckImage.getUuid()
                            + FileUtil.getFileExtName(imgPath);
                    uploadCheckImage.setRemotePath(remotePath);
                    // Wraps the callback-based OSS upload in an Observable. Success emits the same
                    // image and completes. Failure casts the payload to BusinessException, and the
                    // cast holds because putImg2Oss passes only BusinessException to fail.
                    return Observable.create(new ObservableOnSubscribe<UploadCheckImage>() {
                        @Override
                        public void subscribe(final ObservableEmitter<UploadCheckImage> emitter) throws Exception {
                            putImg2Oss(
                                    token,
                                    remotePath,
                                    imgPath,
                                    new CustomCallback() {
                                        @Override
                                        public void success(Object o) {
                                            emitter.onNext(uploadCheckImage);
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void fail(Object o) {
                                            BusinessException e = (BusinessException) o;
                                            emitter.onError(e);
                                        }
                                    });
                        }
                    });
                }
            }).flatMap(new Function<UploadCheckImage, ObservableSource<UploadCheckImage>>() {
                @Override
                public ObservableSource<UploadCheckImage> apply(UploadCheckImage uploadCheckImage) throws Exception {
                    FileInfoForm fileInfoForm = new FileInfoForm()
                            .setUuid(uploadCheckImage.getSaveUuid())
                            .setName(FileUtil.getFileName(uploadCheckImage.getImgPath()))
                            .setRemoteFilePath(uploadCheckImage.getRemotePath())
                            .setRemoteFileUrl("https://" + uploadCheckImage.getBucket() + "." + uploadCheckImage.getToken().getEndpoint() + "/" + uploadCheckImage.getRemotePath())
                            .setBucketName(uploadCheckImage.getBucket());
                    // Emits the same image once the server answers with code 0, so the
                    // subscriber's success runs once for each saved image.
                    return UploadCheckImgService.this.saveFileInfo(uploadCheckImage, fileInfoForm);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<UploadCheckImage>() {
                        @Override
                        protected void bind(Disposable d) {
                            // Registering here lets onDestroy cancel the chain in the middle of an
                            // upload; results the OSS callback emits after that are dropped by the
                            // disposed emitter.
                            UploadCheckImgService.this.addDisposable(d);
                        }

                        @Override
                        protected void success(UploadCheckImage data) {
                            LogUtil.e(TAG, "上传" + data.getName() + "end");
                        }

                        @Override
                        protected void error(BusinessException e) {
                            LogUtil.e(TAG, "上传出错：" + e.getMsg());
                            // An error ends the whole chain, so onComplete never runs and no check
                            // task is added. Listeners get only this error event, even if the
                            // other image had already been saved.
                            noticeError(e.getCode(), e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // Reached only after both images were saved and the source completed
                            // without error. The task links the two saved ids with the coordinate
                            // string.
                            LogUtil.e(TAG, "添加检测任务start");
                            CheckUploadForm form = new CheckUploadForm()
                                    .setImageUuid(tongueImage.getSaveUuid())
                                    .setBackImageUuid(tongueBackImage.getSaveUuid())
                                    .setTongueBodyCoord(tongueBodyCoord);
                            // A separate request chain; its subscription also goes into the
                            // composite so onDestroy can cancel it.
                            addCheckTask(form)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResponseCallback<Integer>() {
                                        @Override
                                        protected void bind(Disposable d) {
                                            UploadCheckImgService.this.addDisposable(d);
                                        }

                                        @Override
                                        protected void success(Integer data) {
                                            // The integer in the response data is taken as the new
                                            // check task id and posted to listeners.
                                            noticeSuccess(data);
                                        }

                                        @Override
                                        protected void error(BusinessException e) {
                                            noticeError(e.getCode(), e.getMessage());
                                        }
                                    });
                        }
                    });
        }

        return START_NOT_STICKY;
    }

    /**
     * Asks the server for temporary OSS credentials for the image's bucket and stores them on the
     * same image object, which is changed in place, so later steps read the token from it.
     */
    private Observable<UploadCheckImage> reqOssStsToken(final UploadCheckImage uploadCheckImage) {
        return Network.getCheckUploadApi().getOssStsToken(uploadCheckImage.getBucket())
                .subscribeOn(Schedulers.io())
                .map(new Function<ResData<OssStsToken>, UploadCheckImage>() {
                    @Override
                    public UploadCheckImage apply(ResData<OssStsToken> ossStsTokenResData) {
                        // Code 0 is the only success code. Any other code wraps the whole response
                        // in a BusinessException, and map turns that into onError.
                        if (ossStsTokenResData.getCode() == 0) {
                            uploadCheckImage.setToken(ossStsTokenResData.getData());
                            return uploadCheckImage;
                        } else {
                            throw new BusinessException(ossStsTokenResData);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds a new OSS client for each call from the STS key id, secret and security token, then
     * starts an asynchronous put of the local file and reports through the given callback.
     */
    private void putImg2Oss(OssStsToken token, String remotePath, String imgPath, final CustomCallback callback) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                token.getAccessKeyId(),
                token.getAccessKeySecret(),
                token.getSecurityToken()
        );
        OSS oss = new OSSClient(getBaseContext(), "https://" + token.getEndpoint(), credentialProvider);

        // The bucket comes from the token, not from the image's bucket field; the object key is
        // the remote path derived earlier.
        PutObjectRequest put = new PutObjectRequest(
                token.getBucketName(),
                remotePath,
                imgPath
        );

        put.setProgressCallback((request, currentSize, totalSize) ->
                LogUtil.d(TAG, "PutObject: " + currentSize + " " + totalSize));

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.success(result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Each failure becomes a BusinessException with code 500. A client-side exception,
                // such as a network fault, is checked first, so it wins when both are present; the
                // message tells a local failure from a server failure.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    callback.fail(new BusinessException(500, "本地网络异常，无法上传图片到oss"));
                } else if (serviceException != null) {
                    // 服务异常
                    callback.fail(new BusinessException(500, "服务异常，无法上传图片到oss"));
                } else {
                    callback.fail(new BusinessException(500, "无法上传图片到oss"));
                }
            }
        });
    }

    /**
     * Uses the same code-0 check as the token request. On success it returns the image it was
     * given rather than the server's data, so the chain keeps one object per photo.
     */
    private Observable<UploadCheckImage> saveFileInfo(final UploadCheckImage uploadCheckImage, FileInfoForm fileInfoForm) {
        return Network.getCheckUploadApi().saveFileInfo(fileInfoForm)
                .subscribeOn(Schedulers.io())
                .map(fileInfoResData -> {
                    if (fileInfoResData.getCode() == 0) {
                        return uploadCheckImage;
                    } else {
                        throw new BusinessException(fileInfoResData);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other requests, this one returns the response data itself, the check task id,
     * which goes to noticeSuccess.
     */
    private Observable<Integer> addCheckTask(CheckUploadForm checkUploadForm) {
        return Network.getCheckUploadApi().addCheckTask(checkUploadForm)
                .subscribeOn(Schedulers.io())
                .map(resData -> {
                    if (resData.getCode() == 0) {
                        return resData.getData();
                    } else {
                        throw new BusinessException(resData);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Both notices post to the default EventBus; subscribers tell them apart with
     * ResultEvent.isSuccess.
     */
    private void noticeSuccess(int checkTaskId) {
        EventBus.getDefault().post(ResultEvent.success(checkTaskId));
    }

    private void noticeError(int errorCode, String errorMessage) {
        EventBus.getDefault().post(ResultEvent.error(errorCode, errorMessage));
    }

    /**
     * Creates the composite on first use; each subscription in onStartCommand passes through here.
     */
    protected void addDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        // clear disposes every subscription it holds, which cancels pending requests and drops
        // their results, but leaves the composite usable; the isDisposed check skips a container
        // that is already disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }


    /**
     * Returns early when ServiceUtil reports the service already running, so a second request with
     * new paths is dropped, not queued, while an upload is in progress.
     */
    public static void startService(Context context, String tongueImgPath, String tongueBackImgPath, String tongueBodyCoord) {
        if (ServiceUtil.isServiceRunning(context, UploadCheckImgService.class)) {
            return;
        }
        Intent intent = new Intent(context, UploadCheckImgService.class);
        intent.putExtra(TONGUE_IMG_PATH_KEY, tongueImgPath);
        intent.putExtra(TONGUE_BACK_IMG_PATH_KEY, tongueBackImgPath);
        intent.putExtra(TONGUE_BODY_COORD_KEY, tongueBodyCoord);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        // Stopping destroys the service, and onDestroy then cancels any chain still being tracked.
        context.stopService(new Intent(context, UploadCheckImgService.class));
    }

    /**
     * Carries one photo through the chain. The constructor sets the fixed fields up front, while
     * the token and remotePath are filled in later by the flatMap steps, so their getters return
     * null before those steps run.
     */
    public static class UploadCheckImage {
        private String name;
        private String bucket;
        /**
         * uuid is used in the remote file name; saveUuid is the id recorded on the server and
         * later put in the check task.
         */
        private String uuid;
        private String saveUuid;
        private String imgPath;
        private String remotePath;
        private OssStsToken token;

        public UploadCheckImage(String name, String bucket, String uuid, String saveUuid, String imgPath) {
            this.name = name;
            this.bucket = bucket;
            this.uuid = uuid;
            this.saveUuid = saveUuid;
            this.imgPath = imgPath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSaveUuid() {
            return saveUuid;
        }

        public void setSaveUuid(String saveUuid) {
            this.saveUuid = saveUuid;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getRemotePath() {
            return remotePath;
        }

        public void setRemotePath(String remotePath) {
            this.remotePath = remotePath;
        }

        public OssStsToken getToken() {
            return token;
        }

        public void setToken(OssStsToken token) {
            this.token = token;
        }
    }

    /**
     * The payload posted to EventBus. success sets error code 0 and an empty message with the task
     * id; error sets the code and message with task id 0.
     */
    public static class ResultEvent {

        private boolean isSuccess = false;
        private int errorCode;
        private String errorMessage;
        private int checkTaskId;

        public static ResultEvent success(int checkTaskId) {
            ResultEvent event = new ResultEvent();
            event.setSuccess(true);
            event.setCheckTaskId(checkTaskId);
            event.setErrorCode(0);
            event.setErrorMessage("");
            return event;
        }

        public static ResultEvent error(int errorCode, String errorMessage) {
            ResultEvent event = new ResultEvent();
            event.setSuccess(false);
            event.setCheckTaskId(0);
            event.setErrorCode(errorCode);
            event.setErrorMessage(errorMessage);
            return event;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public int getCheckTaskId() {
            return checkTaskId;
        }

        public void setCheckTaskId(int checkTaskId) {
            this.checkTaskId = checkTaskId;
        }
    }
}
