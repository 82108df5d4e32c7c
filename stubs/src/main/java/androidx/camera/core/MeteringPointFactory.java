// Stand-in for CameraX's MeteringPointFactory: turns a point on a view of the given size into a MeteringPoint.
package androidx.camera.core;

public class MeteringPointFactory {

    private final float mWidth;
    private final float mHeight;

    public MeteringPointFactory(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x / mWidth, y / mHeight);
    }
}
