// Stand-in for OpenCV Android's LoaderCallbackInterface: the status codes the loader reports.
package org.opencv.android;

public interface LoaderCallbackInterface {

    int SUCCESS = 0;
    int INIT_FAILED = 255;

    void onManagerConnected(int status);
}
