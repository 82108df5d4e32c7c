package com.raltetix.pixpro.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.raltetix.pixpro.utils.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册图片工具类
 */
public class AlbumUtil {

    private static final String TAG = "AlbumUtil";

    /**
     * 获取相册图片的本地路径：file:// 直接取路径；content:// 先查媒体库路径，查不到时复制到缓存目录
     *
     * @return 本地路径，失败时为 null
     */
    public static String getImagePathFromAlbum(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryDataPath(context, uri);
        // A reported path is kept only if the file can actually be read; otherwise the bytes are
        // copied instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider returns no DATA column, and that
                // yields null rather than an exception.
                return index == -1 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "queryDataPath: " + uri, e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Each call makes a new cache file named after the current time in milliseconds. The .jpg
        // suffix is fixed whatever the source format is.
        File file = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            // A null stream from the resolver leaves nothing to copy, so the method returns null.
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(TAG, "copyToCache: " + uri, e);
            return null;
        }
    }

    /**
     * 打开本地图片
     *
     * @return 无法解码时为 null
     */
    public static Bitmap openImage(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
