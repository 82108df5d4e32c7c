// Stand-in for CameraX's MeteringPoint: a point of the camera picture, 0..1 on each side.
package androidx.camera.core;

public class MeteringPoint {

    private final float mX;
    private final float mY;

    MeteringPoint(float x, float y) {
        mX = x;
        mY = y;
    }

    float getX() {
        return mX;
    }

    float getY() {
        return mY;
    }
}
