/*
 * Helper that closes several download streams in one call.
 */
package com.raltetix.pixpro.ui.settings.videocache;

import java.io.Closeable;
import java.io.IOException;

/**
 * 下载流关闭工具
 */
public class DownloadIO {

    /**
     * 依次关闭，跳过 null，关闭出错时继续关闭其余的流
     */
    public static void closeAll(Closeable... closeables) {
        // With no arguments the loop does nothing. Only IOException is caught, so a runtime
        // exception from close ends the loop.
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
