/*
 * Checks the tip-video cache screen reached from settings. The backend answers a files/video/ key
 * named in questions.json with a 128 KiB MP4-typed body, written in 16 slices of 8192 bytes 30 ms
 * apart, so each download lasts about half a second and can be paused midway. setUp empties the
 * cache folder so both videos start uncached.
 */
package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;
import static com.raltetix.pixpro.ui.settings.SettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.videocache.VideoCacheActivity;
import com.raltetix.pixpro.utils.VideoCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

import cn.jzvd.Jzvd;

/** J28: the questionnaire's tip videos, from the settings row: download, pause, download all, play a cached one. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
        VideoCacheUtils.cleanVideoCacheDir();
    }

    /**
     * How many visible texts equal this one exactly; for example 2 when both rows show the same
     * status.
     */
    private static int count(String text) {
        return Collections.frequency(Host.texts(), text);
    }

    @Test
    public void videosDownloadPauseAndPlay() throws Exception {
        Accounts.signedIn("视频医生");
        SettingActivity settings = Host.launch(SettingActivity.class);
        later(500);
        Host.click(settings.findViewById(R.id.wrap_video_cache));
        Host.waitForScreen(VideoCacheActivity.class);
        later(500);
        Host.waitUntil(() -> count("未缓存") == 2, 15000);
        assertFalse(Host.texts().contains("正在刷新..."));
        List<String> texts = Host.texts();
        // The first video's URL, which is also its row text and points at the files/video/ path
        // the backend serves.
        String first = texts.stream().filter(t -> t.endsWith(".mp4")).findFirst().get();
        assertTrue(first.contains("/files/video/"));

        Host.click(row(first));
        // The pattern accepts 1% to 99%, so the wait ends once the download is under way but not
        // finished, leaving something to pause.
        Host.waitUntil(() -> Host.texts().stream().anyMatch(t -> t.matches("[1-9]\\d?%")), 15000);
        Host.click(row(first));
        Host.waitUntil(() -> "下载暂停".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // a paused video is not yet cached: its part keeps the download name
        for (String name : VideoCacheUtils.getVideoCacheDir().list()) {
            assertTrue(name.endsWith(".download"));
        }

        Host.clickText("全部下载");
        // Up to 30 s for both videos to finish, the paused one included.
        Host.waitUntil(() -> count("已缓存") == 2, 30000);
        assertEquals(2, VideoCacheUtils.getVideoCacheDir().list().length);
        // the stand-in ignores the range and sends the whole 128 KiB video, which replaces the paused part
        for (File video : VideoCacheUtils.getVideoCacheDir().listFiles()) {
            assertEquals(128 * 1024, video.length());
        }

        Host.click(row(first));
        // A click on a cached row plays the local copy, so the player's URL starts with file:.
        assertTrue(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString().startsWith("file:"));
    }
}
