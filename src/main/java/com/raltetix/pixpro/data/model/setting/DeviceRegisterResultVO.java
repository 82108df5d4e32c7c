/*
 * Holds the result of a device registration: a license identifier and a registration time, both
 * boxed so that either can be null when absent.
 */
package com.raltetix.pixpro.data.model.setting;

public class DeviceRegisterResultVO {

    /**
     * 设备授权凭证
     */
    private String licenseId;

    /**
     * 设备注册时间
     */
    private Long registerTimeMillis;

    public String getLicenseId() {
        return licenseId;
    }

    public DeviceRegisterResultVO setLicenseId(String licenseId) {
        this.licenseId = licenseId;
        return this;
    }

    /**
     * Unboxing a null value from here into a long throws a NullPointerException.
     */
    public Long getRegisterTimeMillis() {
        return registerTimeMillis;
    }

    public DeviceRegisterResultVO setRegisterTimeMillis(Long registerTimeMillis) {
        this.registerTimeMillis = registerTimeMillis;
        return this;
    }
}
