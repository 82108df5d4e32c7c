// Stand-in for CameraX's UseCase: something bound to the camera for a lifecycle.
package androidx.camera.core;

public abstract class UseCase {

    protected Camera mCamera;

    public void onBind(Camera camera) {
        mCamera = camera;
    }

    public void onUnbind() {
        mCamera = null;
    }
}
