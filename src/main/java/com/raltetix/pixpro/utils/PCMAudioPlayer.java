/*
 * Plays raw PCM voice prompts from assets through one shared instance. playAssets stops the
 * playing track on the caller's thread, then queues the read and playback on a single-thread
 * executor. As a result, prompts play one after another and never overlap. The audioTrack field is
 * the handoff between the two threads: play publishes its track after starting it and clears it
 * before releasing it. Both steps run under the instance lock, which stop also takes.
 */
package com.raltetix.pixpro.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.raltetix.pixpro.utils.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放 assets 中的语音提示（PCM：16000 Hz、单声道、16 位）
 */
public class PCMAudioPlayer {

    private static final String TAG = "PCMAudioPlayer";

    /**
     * The data has no header, so these values must match how the assets were recorded. At these
     * settings, one second of audio is 16000 × 2 = 32000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_OUT_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * volatile, so the double-checked creation in getInstance never hands out a partly built
     * object.
     */
    private volatile static PCMAudioPlayer instance;

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private AudioTrack audioTrack;

    private PCMAudioPlayer() {
    }

    public static PCMAudioPlayer getInstance() {
        if (instance == null) {
            synchronized (PCMAudioPlayer.class) {
                if (instance == null) {
                    instance = new PCMAudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 停止正在播放的提示音，再播放新的提示音
     */
    public void playAssets(Context context, String assetName) {
        // Stopping before queuing lets a new prompt cut the current one short instead of waiting
        // behind it.
        stop();
        // The application context keeps the background task from holding an activity.
        AssetManager assets = context.getApplicationContext().getAssets();
        executorService.execute(() -> {
            try (InputStream is = assets.open(assetName)) {
                play(readAll(is));
            } catch (IOException e) {
                LogUtil.e(TAG, "playAssets: " + assetName, e);
            }
        });
    }

    private synchronized void stop() {
        if (audioTrack != null) {
            audioTrack.stop();
        }
    }

    private void play(byte[] data) {
        // The smallest buffer the platform accepts for this format. In stream mode, write keeps
        // refilling it until all data is queued.
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(CHANNEL)
                        .setEncoding(ENCODING)
                        .build())
                .setBufferSizeInBytes(bufferSize)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        synchronized (this) {
            track.play();
            // Published only after play(), so stop never acts on a track that has not started.
            audioTrack = track;
        }
        // Runs outside the lock, so stop can reach the track while write is still feeding it.
        track.write(data, 0, data.length);
        synchronized (this) {
            // Clearing the field and releasing the track happen in one locked step, so a
            // concurrent stop cannot call into a released track.
            audioTrack = null;
            track.stop();
            track.release();
        }
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1.
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        return outputStream.toByteArray();
    }
}
