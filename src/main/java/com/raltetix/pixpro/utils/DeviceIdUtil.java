/*
 * Returns an uppercase device identifier. It prefers the system ANDROID_ID and otherwise uses a
 * random id kept in the settings preferences file under deviceId. Once stored, the fallback id
 * stays the same across calls.
 */
package com.raltetix.pixpro.utils;

import android.provider.Settings;

import com.raltetix.pixpro.BaseApplication;

import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 设备唯一标识
 */
public class DeviceIdUtil {

    private static final String DEVICE_ID_KEY = "deviceId";

    /**
     * 取系统的 ANDROID_ID；系统未提供时，生成一次随机标识并保存
     */
    public static String getDeviceId() {
        String androidId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (StringUtils.isNotBlank(androidId)) {
            return androidId.toUpperCase(Locale.ROOT);
        }
        String deviceId = SPUtils.getString(SPUtils.FILE_SETTING, DEVICE_ID_KEY, null);
        if (StringUtils.isBlank(deviceId)) {
            // A random UUID without dashes is 32 hexadecimal characters, uppercased to match the
            // ANDROID_ID branch.
            deviceId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
            SPUtils.putString(SPUtils.FILE_SETTING, DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }
}
