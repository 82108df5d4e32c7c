// Stand-in for CameraX's CameraControl: focusing the stand-in camera on a point of its picture.
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {

    private final Camera mCamera;

    CameraControl(Camera camera) {
        mCamera = camera;
    }

    /**
     * Focus succeeds when the camera has a picture and the point lies inside it.
     */
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint point = action.getMeteringPoint();
        boolean inside = point.getX() >= 0 && point.getX() <= 1 && point.getY() >= 0 && point.getY() <= 1;
        return Futures.immediateFuture(new FocusMeteringResult(inside && mCamera.takeFrame() != null));
    }
}
