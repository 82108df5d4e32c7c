// Stand-in for CameraX's Preview: hands the bound camera's picture to the surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {

    public interface SurfaceProvider {

        void onFrame(Bitmap frame);
    }

    private SurfaceProvider mSurfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
        showFrame();
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        showFrame();
    }

    /**
     * The provider gets one still Bitmap, possibly null, per bind or setSurfaceProvider call,
     * unlike CameraX, which streams frames.
     */
    private void showFrame() {
        if (mCamera != null && mSurfaceProvider != null) {
            mSurfaceProvider.onFrame(mCamera.takeFrame());
        }
    }

    public static final class Builder {

        public Preview build() {
            return new Preview();
        }
    }
}
