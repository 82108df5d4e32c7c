/*
 * Collects the values sent to update a device record: device identifier, user code, user name and
 * the app's version code and name. Each setter returns this, so the form can be built in one
 * chained expression; fields left unset stay null.
 */
package com.raltetix.pixpro.data.model.setting;

public class DeviceInfoUpdateForm {

    /**
     * 设备唯一标识
     */
    private String deviceId;

    /**
     * 用户编码。
     */
    private String userCode;

    /**
     * 用户名称。
     */
    private String userName;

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

    public DeviceInfoUpdateForm setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }

    public DeviceInfoUpdateForm setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public DeviceInfoUpdateForm setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * Returns a boxed Integer that is null when unset, so unboxing it into an int without a check
     * throws a NullPointerException.
     */
    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public DeviceInfoUpdateForm setAppVersionCode(Integer appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public DeviceInfoUpdateForm setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
        return this;
    }
}
