/*
 * Checks the version history screen against the backend. Its version/recordList route reads the
 * entries for the app id from versions.json and gives each an apkUrl built from the caller's Host
 * header, files/apk/ and the entry's apkName. The first test sets the installed versionCode to 30,
 * so the newest entry counts as newer. The second stops the server to make the load fail and pulls
 * again once it is back. The third binds the adapter directly.
 */
package com.raltetix.pixpro.ui.settings;

import static com.raltetix.pixpro.ui.settings.SettingActivityTest.later;
import static com.raltetix.pixpro.ui.settings.SettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.backend.BackendServer;
import com.raltetix.pixpro.constant.CommonConstant;
import com.raltetix.pixpro.data.model.VersionRecord;
import com.raltetix.pixpro.databinding.AdapterVersionRecordListItemBinding;
import com.raltetix.pixpro.testing.Accounts;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.settings.version.VersionRecordActivity;
import com.raltetix.pixpro.ui.settings.version.VersionRecordListAdapter;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.Arrays;

/** J25: version history, the newest flagged when newer than the installed version, its download link. */
@RunWith(RobolectricTestRunner.class)
public class VersionRecordActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    @Test
    public void newerVersionIsFlaggedAndDownloads() throws Exception {
        // Robolectric's package manager holds the installed package info; setting its versionCode
        // before launch decides which entries the screen flags as newer.
        shadowOf(Host.app().getPackageManager()).getInternalMutablePackageInfo(Host.app().getPackageName()).versionCode = 30;
        Accounts.signedIn("版本医生");
        VersionRecordActivity screen = Host.launch(VersionRecordActivity.class);
        later(1000);
        Host.waitForText("舌诊报告增加趋势分析；修复已知问题。");
        assertTrue(Host.texts().contains("2022-06-25"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_new_tag).getVisibility());
        Host.click(screen.findViewById(R.id.btn_download));
        Intent download = Host.outside.get(Host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The link ends in files/apk/ and the apk name because versions() appends them to
        // req.baseUrl(), the host and port the app called.
        assertTrue(download.getDataString().endsWith("/files/apk/pixpro-34.apk"));

        // Selecting the older entry shows its notes, and its download button is hidden while it
        // keeps its place in the layout.
        Host.click(row("v0.9.0.20220105"));
        assertTrue(Host.texts().contains("首个版本：舌象采集、问诊与报告。"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void aFailedLoadCanBePulledAgain() throws Exception {
        Accounts.signedIn("版本医生");
        // Reads the port the app calls, so the restart binds the same one.
        int port = URI.create(CommonConstant.BASE_URL).getPort();
        // stop drops the server, and the later start builds a new Store, so all accounts and
        // tokens are lost; that is why the doctor signs in again after the restart.
        BackendServer.stop();
        try {
            VersionRecordActivity screen = Host.launch(VersionRecordActivity.class);
            later(1000);
            Host.waitForText("版本记录加载失败");
            Host.clickText("确定");
            BackendServer.start(port);
            Accounts.signedIn("版本医生");
            ((MyRecyclerView) screen.findViewById(R.id.recycler_version_record_list)).startRefresh();
            later(1000);
            Host.waitForText("v0.9.0.20220105");
        } finally {
            // Also runs after the try's own restart; there start just returns the port already
            // bound, so the server stays up for later tests even when an assertion fails.
            BackendServer.start(port);
        }
    }

    @Test
    public void aReboundRowLosesTheNewTag() {
        VersionRecordListAdapter adapter = new VersionRecordListAdapter();
        // One row is first bound to a newer record, then reused for an ordinary one. The tag must
        // be hidden again, so binding has to reset it and not only set it.
        adapter.setNewData(Arrays.asList(new VersionRecord().setNewerThanCurrent(true), new VersionRecord()));
        BaseBindingHolder<VersionRecord, AdapterVersionRecordListItemBinding> row = adapter.onCreateViewHolder(new FrameLayout(Host.app()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.binding.imgNewTag.getVisibility());
    }
}
