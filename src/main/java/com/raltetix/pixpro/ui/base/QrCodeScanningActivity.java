/*
 * Subclass of the zxing-embedded capture screen. qrCodeScanning configures IntentIntegrator to
 * open it for QR codes only, with a prompt text, and starts it from the given activity.
 */
package com.raltetix.pixpro.ui.base;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 二维码扫描页面，结果由调用页面的 onActivityResult 经 IntentIntegrator.parseActivityResult 读取
 */
public class QrCodeScanningActivity extends CaptureActivity {

    public static void qrCodeScanning(Activity activity) {
        // setCaptureActivity replaces the library's default capture screen with this class, so
        // this class must be declared as an activity in the manifest.
        new IntentIntegrator(activity)
                .setCaptureActivity(QrCodeScanningActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setPrompt("请将激活二维码放入框内")
                .initiateScan();
    }
}
