/*
 * Downloads video files into the video cache directory and skips any url that is already
 * registered. A shared synchronized map from url to OkHttp Call is the only bookkeeping. download
 * registers the url, the transfer stores its Call there, and pauseDownload cancels and removes it.
 * The pipeline probes the content length, measures any partial file already on disk, then streams
 * the rest with a Range request on an io thread. Progress goes to DownloadObserver on the main
 * thread. A finished file is renamed from its '.download' working name to the cached name.
 * cancelDownload also resets progress, posts the info on EventBus and deletes the file.
 */
package com.raltetix.pixpro.ui.settings.videocache;

import android.util.Log;

import com.raltetix.pixpro.utils.VideoCacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频下载管理
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /**
     * Holds the single instance, which getInstance sets by compare-and-set rather than by locking.
     */
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();

    /**
     * A value can be null, because download puts a placeholder under the url before the transfer
     * has created its Call.
     */
    private Map<String, Call> downCalls;//用来存放各个下载的请求
    private OkHttpClient mClient;

    public static DownloadManager getInstance() {
        // When two threads race, both may build an instance, but only one compareAndSet succeeds.
        // The losing thread's instance is discarded, and its next pass returns the stored one.
        for (;;) {
            DownloadManager current = INSTANCE.get();
            if (current != null) {
                return current;
            }
            current = new DownloadManager();
            if (INSTANCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    private DownloadManager() {
        downCalls = Collections.synchronizedMap(new HashMap<>());
        mClient = new OkHttpClient.Builder().build();
    }

    /**
     * True while this url is registered. That is from the download call, before its call exists,
     * until the stream is fully read or paused.
     */
    public boolean isDownloading(String url) {
        return downCalls.containsKey(url);
    }

    /**
     * A url already in downCalls is filtered out, so calling again while it runs does nothing; the
     * check registers the url at once. The length probe, file lookup and transfer run on an io
     * thread, and progress reaches DownloadObserver on the main thread.
     */
    public void download(String url) {
        Observable.just(url)
                .filter(s -> {
                    // synchronizedMap uses the map itself as its lock. Holding that lock makes
                    // containsKey and put a single step, so two simultaneous calls for one url
                    // cannot both pass.
                    synchronized (downCalls) {
                        if (downCalls.containsKey(s)) {
                            return false;
                        }
                        downCalls.put(s, null);
                        return true;
                    }
                })
                .map(this::createDownInfo)
                .map(this::getRealFileName)
                .flatMap(downInfo -> Observable.create(new DownloadSubscribe(downInfo)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())//在子线程中执行
                .subscribe(new DownloadObserver());

        Log.d(TAG, "=========视频下载开始==========:" + url);
    }

    /**
     * The stored Call is null while the transfer has not yet created it, and then only the url is
     * removed. Cancelling a running Call makes its blocking read fail, which ends the transfer
     * without the rename.
     */
    public void pauseDownload(String url) {
        Call call = downCalls.get(url);
        if (call != null)
            call.cancel();//取消
        downCalls.remove(url);
    }

    /**
     * The file deleted is the one named by info.getFileName(), the working name. Before that,
     * listeners receive the same info with progress 0 and status 'cancel'.
     */
    public void cancelDownload(DownloadInfo info) throws IOException {
        pauseDownload(info.getUrl());
        info.setProgress(0);
        info.setDownloadStatus("cancel");
        EventBus.getDefault().post(info);

        File downFile = new File(VideoCacheUtils.getVideoCacheDir(), info.getFileName());
        VideoCacheUtils.delete(downFile);
    }

    //创建下载信息
    private DownloadInfo createDownInfo(String url) {
        DownloadInfo downloadInfo = new DownloadInfo(url, false);
        long contentLength = getContentLength(url);//获得文件大小
        downloadInfo.setTotal(contentLength);
        String fileName = VideoCacheUtils.getCacheUrl(url);
        downloadInfo.setFileName(fileName + ".download");
        downloadInfo.setCachedName(fileName);
        return downloadInfo;
    }

    /**
     * An existing working file counts as bytes already downloaded, and the transfer resumes from
     * its length.
     */
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        String fileName = downloadInfo.getFileName();
        long downloadLength = 0, contentLength = downloadInfo.getTotal();
        File file = new File(VideoCacheUtils.getVideoCacheDir(), fileName);
        if (file.exists()) {
            //找到了文件,代表已经下载过,则获取其长度
            downloadLength = file.length();
        }
        //之前下载过,需要重新来一个文件

        int i = 1;
        // When that file already holds the full length, a numbered name is tried, with (i)
        // inserted before the last dot, so 'v.download' becomes 'v(1).download' and then
        // 'v(2).download'. File.length() is 0 for a missing file, so the loop stops at the first
        // free or shorter name. With an unknown length of -1 the loop never runs.
        while (contentLength > 0 && downloadLength >= contentLength) {
            int dotIndex = fileName.lastIndexOf(".");
            String fileNameOther;
            if (dotIndex == -1) {
                fileNameOther = fileName + "(" + i + ")";
            } else {
                fileNameOther = fileName.substring(0, dotIndex)
                        + "(" + i + ")" + fileName.substring(dotIndex);
            }
            file = new File(VideoCacheUtils.getVideoCacheDir(), fileNameOther);
            downloadLength = file.length();
            i++;
        }
        //设置改变过的文件名和下载了的字节长度
        downloadInfo.setProgress(downloadLength);
        downloadInfo.setFileName(file.getName());
        return downloadInfo;
    }

    /**
     * 获取下载长度
     *
     * @param downloadUrl 路径
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            // A full GET run synchronously just to learn the size. The body is closed without
            // being read.
            Response response = mClient.newCall(request).execute();
            if (response == null || !response.isSuccessful()) return -1;

            long contentLength = response.body().contentLength();
            response.close();
            // OkHttp reports -1 for an unknown length, and 0 is turned into -1 as well. Callers
            // therefore see only a positive size or -1, and -1 turns off the completed-file check
            // in getRealFileName.
            return contentLength == 0 ? -1 : contentLength;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }
        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
            String url = downloadInfo.getUrl();
            long downloadLength = downloadInfo.getProgress();//已经下载好的长度
            long contentLength = downloadInfo.getTotal();//文件的总长度

            //初始进度信息
            emitter.onNext(downloadInfo);

            // Requests from the bytes already on disk onward, e.g. 1000 stored gives "bytes=1000-".
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-")
                    .url(url)
                    .build();

            Call call = mClient.newCall(request);
            // Replaces the null placeholder from download before execute, so pauseDownload can
            // cancel the request even while it is still connecting.
            downCalls.put(url, call);//把这个添加到call里,方便取消
            Response response = call.execute();
            // A non-2xx status closes the response and throws, and the exception reaches the
            // observer as an error.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores the range answers 200 with the whole file.
            boolean partial = response.code() == 206;
            if (!partial) {
                downloadLength = 0;
            }

            File file = new File(VideoCacheUtils.getVideoCacheDir(), downloadInfo.getFileName());
            InputStream is = null;
            FileOutputStream fileOutputStream = null;
            boolean complete = false;
            try {
                is = response.body().byteStream();
                // For a 206 reply, append mode keeps the bytes already on disk, and the body
                // continues after them; a whole file replaces them.
                fileOutputStream = new FileOutputStream(file, partial);
                // Progress is emitted after each read of up to 2048 bytes. For example, a 1 MB
                // body gives at least 512 events, and more when reads come back short.
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    downloadLength += len;
                    downloadInfo.setProgress(downloadLength);
                    // The same DownloadInfo object is emitted every time with only its progress
                    // changed, so observers all share one changing instance.
                    emitter.onNext(downloadInfo);
                }
                fileOutputStream.flush();
                // The url is unregistered before the rename, so isDownloading turns false as soon
                // as the body has been read.
                downCalls.remove(url);
                complete = true;
            } finally {
                DownloadIO.closeAll(is, fileOutputStream);
                // Only a finished transfer gets cachedName; a failed or cancelled one keeps its
                // ".download" name, so a later download continues it.
                if (complete) {
                    File currentFile = new File(VideoCacheUtils.getVideoCacheDir(), downloadInfo.getFileName());
                    currentFile.renameTo(new File(VideoCacheUtils.getVideoCacheDir(), downloadInfo.getCachedName()));
                }
            }
            //完成
            emitter.onComplete();
        }
    }

}
