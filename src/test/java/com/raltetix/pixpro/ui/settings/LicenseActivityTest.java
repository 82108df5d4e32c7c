/*
 * Tests device activation on the licence screen, with the test licence server refusing every code.
 * A typed code is first checked for being empty and then sent. A scanned QR code travels back from
 * the scanning screen to the licence screen, which sends it on. After either refusal the screen
 * stays up and no "licenseId" is stored in SPUtils.
 */
package com.raltetix.pixpro.ui.settings;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.testing.Host;
import com.raltetix.pixpro.ui.base.QrCodeScanningActivity;
import com.raltetix.pixpro.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: device activation by a typed code or a scanned QR code; the licence server refuses both. */
@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Host.reset();
        Host.networkAvailable();
    }

    @Test
    public void typedCodeIsRefusedAndNothingStored() {
        Host.launch(LicenseActivity.class);
        // This link reveals the manual-entry field and its 激活 button.
        Host.clickText("手动填写激活码 >");
        Host.clickText("激活");
        Host.waitForText("请填写激活码！");
        Host.clickText("确定");

        Host.type(Host.current().findViewById(R.id.et_license_id), "px-2024-0001");
        Host.clickText("激活");
        Host.waitForText("激活码无效，设备激活失败！");
        assertTrue(Host.texts().contains("激活失败"));
        Host.clickText("确定");
        assertTrue(Host.current() instanceof LicenseActivity);
        // No licence ID may be saved after a refusal.
        assertNull(SPUtils.getString("licenseId", null));
    }

    @Test
    public void scannedCodeGoesBackToActivationAndIsRefused() {
        // the camera was granted at start (J1)
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        Host.launch(LicenseActivity.class);
        Host.clickText("扫码激活");
        Host.waitForScreen(QrCodeScanningActivity.class);

        // The scan result carries the code text with no raw bytes or points, in QR format.
        // resultIntent wraps it the way the scanner returns it, and finishing with RESULT_OK hands
        // it back to the licence screen.
        Result scanned = new Result("PX-2024-0002", null, null, BarcodeFormat.QR_CODE);
        Host.finishWithResult(Host.current(), Activity.RESULT_OK, CaptureManager.resultIntent(new BarcodeResult(scanned, null), null));
        Host.waitForText("激活码无效，设备激活失败！");
        assertTrue(Host.current() instanceof LicenseActivity);
        assertTrue(Host.texts().contains("激活失败"));
        assertNull(SPUtils.getString("licenseId", null));
    }
}
