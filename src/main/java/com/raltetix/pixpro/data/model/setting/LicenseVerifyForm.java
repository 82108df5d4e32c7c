/*
 * Carries the device identifier, license identifier and app version code and name used in a
 * license verification request, with the same fields as DeviceRegisterForm. Setters return this,
 * so a request can be built in one chained expression; unset fields stay null.
 */
package com.raltetix.pixpro.data.model.setting;

public class LicenseVerifyForm {

    /**
     * 设备唯一标识
     */
    private String deviceId;

    /**
     * 设备UUID
     */
    private String licenseId;

    /**
     * 应用版本号。
     */
    private Integer appVersionCode;

    /**
     * 应用版本名称。
     */
    private String appVersionName;

    public String getDeviceId() {
        return deviceId;
    }

    public LicenseVerifyForm setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public LicenseVerifyForm setLicenseId(String licenseId) {
        this.licenseId = licenseId;
        return this;
    }

    /**
     * Boxed so that an absent version code stays null instead of 0.
     */
    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public LicenseVerifyForm setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public LicenseVerifyForm setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
        return this;
    }
}
