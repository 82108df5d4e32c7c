// Stand-in for CameraX's Camera: the plain camera device, whose picture is the image file that the system property pixpro.camera.image names.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Camera {

    public static final String IMAGE_PROPERTY = "pixpro.camera.image";

    private final CameraControl mCameraControl = new CameraControl(this);

    public CameraControl getCameraControl() {
        return mCameraControl;
    }

    /**
     * The picture the camera sees now, or null when the property names no readable image.
     */
    Bitmap takeFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) {
            return null;
        }
        try (InputStream is = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }
}
