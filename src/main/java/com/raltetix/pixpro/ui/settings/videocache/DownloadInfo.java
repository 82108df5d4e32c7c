/*
 * Mutable state for one video download. It is created with its URL and cached flag, then updated
 * with status, progress, total and file names as the download runs. The URL has no setter, so it
 * identifies the download for the object's whole lifetime.
 */
package com.raltetix.pixpro.ui.settings.videocache;

/**
 * Download state of one video, posted on EventBus. downloadStatus is "download", "pause", "over",
 * "cancel" or "error".
 */
public class DownloadInfo {

    private String url;

    private boolean cached;

    /**
     * Null until first set. DownloadObserver writes download, error, pause or over, and never
     * cancel.
     */
    private String downloadStatus;

    private long progress;

    private long total;

    private String fileName;

    private String cachedName;

    public DownloadInfo(String url, boolean cached) {
        this.url = url;
        this.cached = cached;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCachedName() {
        return cachedName;
    }

    public void setCachedName(String cachedName) {
        this.cachedName = cachedName;
    }
}
