/*
 * RxJava observer for a download stream. Each onNext keeps the latest DownloadInfo, and every
 * callback posts that same object on the default EventBus with a status. onError tells a pause
 * from a failure by asking DownloadManager whether the URL is still downloading.
 */
package com.raltetix.pixpro.ui.settings.videocache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载进度观察者：把每次进度和最终状态经 EventBus 发给 VideoCacheActivity
 */
public class DownloadObserver implements Observer<DownloadInfo> {

    /**
     * The last info received. Terminal events reuse it, so subscribers receive the same instance
     * again with a new status.
     */
    private DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DownloadInfo info) {
        downloadInfo = info;
        downloadInfo.setDownloadStatus("download");
        EventBus.getDefault().post(downloadInfo);
    }

    /**
     * pauseDownload 取消请求时会先移除该地址，此时为暂停；地址仍在下载中时为出错
     */
    @Override
    public void onError(Throwable e) {
        // Without an earlier onNext there is no URL to check, so an early error posts nothing.
        if (downloadInfo == null) {
            return;
        }
        if (DownloadManager.getInstance().isDownloading(downloadInfo.getUrl())) {
            downloadInfo.setDownloadStatus("error");
        } else {
            downloadInfo.setDownloadStatus("pause");
        }
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onComplete() {
        if (downloadInfo == null) {
            return;
        }
        downloadInfo.setDownloadStatus("over");
        EventBus.getDefault().post(downloadInfo);
    }
}
