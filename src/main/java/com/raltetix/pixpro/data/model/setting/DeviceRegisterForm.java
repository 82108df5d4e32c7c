/*
 * Holds the device identifier, license identifier and app version code and name that go into a
 * device registration request, filled by setters that return this for chaining. LicenseVerifyForm
 * carries the same four fields.
 */
package com.raltetix.pixpro.data.model.setting;

public class DeviceRegisterForm {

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

    public DeviceRegisterForm setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public DeviceRegisterForm setLicenseId(String licenseId) {
        this.licenseId = licenseId;
        return this;
    }

    /**
     * The version code is a boxed Integer, null until set, so callers must check it before
     * unboxing.
     */
    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public DeviceRegisterForm setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public DeviceRegisterForm setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
        return this;
    }
}
