/*
 * Manages the video cache directory and maps remote URLs to cache file names. The directory is
 * created on demand. Cleaning deletes its children depth-first and keeps the directory itself, and
 * any entry that exists but fails to delete stops the walk with an IOException. Cache names are
 * ProxyCacheUtils.computeMD5 of the URL plus the URL's short extension; the same extension check
 * decides isVideoUrl.
 */
package com.raltetix.pixpro.utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.raltetix.pixpro.constant.FileDirConstant;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.ArrayUtils;

public class VideoCacheUtils {

    private static final int MAX_EXTENSION_LENGTH = 4;
    private static String[] videoFormat = {"mp4", "MP4", "mkv", "MKV"};

    public static File getVideoCacheDir() {
        File file = new File(FileDirConstant.VIDEO_CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 清空缓存目录
     *
     * @throws IOException
     */
   public static void cleanVideoCacheDir() throws IOException {
        cleanDirectory(getVideoCacheDir());
    }

    private static void cleanDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }

        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    public static void delete(File f) throws IOException {
        // Treats anything that is not an existing file as a directory, emptying it first because
        // File.delete fails on a non-empty directory.
        if (f.isFile() && f.exists()) {
            deleteOrThrow(f);
        } else {
            cleanDirectory(f);
            deleteOrThrow(f);
        }
    }

    private static void deleteOrThrow(File file) throws IOException {
        if (file.exists()) {
            boolean isDelete = file.delete();
            if (!isDelete) {
                throw new IOException(String.format("File %s can't be deleted", file.getAbsolutePath()));
            }
        }
    }

    /**
     * 通过路径直接删除文件
     *
     * @param path 文件路径
     * @return 是否删除成功, true 删除成功, false 删除失败
     */
    public static boolean delete(String path) {
        boolean result = false;

        SecurityManager checker = new SecurityManager();

        File f = new File(path);
        if (f.exists()) {
            checker.checkDelete(f.toString());
            // Deletes only plain files; for a directory or a missing path the result stays false.
            if (f.isFile()) {
                try {
                    result = f.delete();      // 删除成功后标志位为true
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static String getCacheUrl(String serverUrl) {
        String extension = getExtension(serverUrl);
        String fileName = ProxyCacheUtils.computeMD5(serverUrl);
        return TextUtils.isEmpty(extension) ? fileName : fileName + "." + extension;
    }

    public static String getExtension(String serverUrl) {
        int dotIndex = serverUrl.lastIndexOf('.');
        int slashIndex = serverUrl.lastIndexOf('/');
        // The dot must follow the last slash and leave at most four characters after it. "a/b.mp4"
        // gives "mp4", while "v.mp4?x=1" and "a.b/c" give "".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > serverUrl.length() ?
                serverUrl.substring(dotIndex + 1) : "";
    }

    /**
     * 判断是否视频
     */
    public static boolean isVideoUrl(String serverUrl) {
        String ext = getExtension(serverUrl);
        // The comparison is case-sensitive, so "Mp4" does not count as video.
        return ArrayUtils.contains(videoFormat, ext);
    }
}
