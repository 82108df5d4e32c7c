/*
 * Holds one image's remote address, local cache path and name as a plain serializable value. It is
 * filled either through the three-argument constructor or through the setters after the
 * no-argument one.
 */
package com.raltetix.pixpro.data.model.liveview;

import java.io.Serializable;

public class CheckImage implements Serializable {
    private String rawUrl;          // 原始图片地址
    private String rawLocalPath;    // 原始图本地缓存地址
    private String name;            // 图片名称

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CheckImage() {
    }

    public CheckImage(String rawUrl, String rawLocalPath, String name) {
        this.rawUrl = rawUrl;
        this.rawLocalPath = rawLocalPath;
        this.name = name;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public String getRawLocalPath() {
        return rawLocalPath;
    }

    public void setRawLocalPath(String rawLocalPath) {
        this.rawLocalPath = rawLocalPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
