/*
 * Paths for camera photos and the video cache under a pixpro folder in external storage.
 */
package com.raltetix.pixpro.constant;

import android.os.Environment;

import java.io.File;

public class FileDirConstant {

    /**
     * Computed once at class load from Environment.getExternalStorageDirectory().
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "pixpro";

    public static final String CAMERA_PHOTO_DIR = ROOT_DIR + File.separator + "photo";

    public static final String VIDEO_CACHE_DIR = ROOT_DIR + File.separator + "video-cache";
}
