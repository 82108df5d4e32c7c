// Stand-in for uCrop's BitmapCropCallback, with the crop-corner form that the app's crop screens use.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    /**
     * cropCoords holds the crop's left and top in the pixels of the view bitmap; width and height
     * are in the same pixels.
     */
    void onBitmapCropped(Uri resultUri, float[] cropCoords, int imageWidth, int imageHeight);

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
