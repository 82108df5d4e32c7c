// Stand-in for CameraX's ImageCapture: saves the bound camera's picture as a JPEG file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;

    private final int mCaptureMode;
    private int mTargetRotation;

    private ImageCapture(int captureMode) {
        mCaptureMode = captureMode;
    }

    /**
     * The rotation is only stored and never applied to the saved picture, unlike CameraX, which
     * uses it to orient the output.
     */
    public void setTargetRotation(int rotation) {
        mTargetRotation = rotation;
    }

    /**
     * Writes the picture to the options' file and reports on the executor: onError when no
     * camera is bound, the camera has no picture or the file cannot be written.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        // With no bound camera this reports ERROR_CAPTURE_FAILED, whereas CameraX reports
        // ERROR_INVALID_CAMERA.
        Bitmap frame = mCamera == null ? null : mCamera.takeFrame();
        if (frame == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED, "camera has no picture", null)));
            return;
        }
        File file = outputFileOptions.mFile;
        int quality = mCaptureMode == CAPTURE_MODE_MAXIMIZE_QUALITY ? 100 : 90;
        try (OutputStream os = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "cannot write " + file, e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(file))));
    }

    public interface OnImageSavedCallback {

        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {

        private final File mFile;

        private OutputFileOptions(File file) {
            mFile = file;
        }

        public static final class Builder {

            private final File mFile;

            public Builder(File file) {
                mFile = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile);
            }
        }
    }

    public static class OutputFileResults {

        private final Uri mSavedUri;

        OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }

    public static final class Builder {

        /**
         * The default here is CAPTURE_MODE_MAXIMIZE_QUALITY, whereas CameraX defaults to
         * CAPTURE_MODE_MINIMIZE_LATENCY.
         */
        private int mCaptureMode = CAPTURE_MODE_MAXIMIZE_QUALITY;

        public Builder setCaptureMode(int captureMode) {
            mCaptureMode = captureMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(mCaptureMode);
        }
    }
}
