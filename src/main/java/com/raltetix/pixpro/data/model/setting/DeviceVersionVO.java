/*
 * Describes one published app version: its numeric version code and name, description, creation
 * time, and the package file's size, identifier and download address. Setters return this for
 * chaining, and every field starts as null. Size and creation time are kept as text exactly as
 * received, with no parsing or unit handling here.
 */
package com.raltetix.pixpro.data.model.setting;

public class DeviceVersionVO {

    /**
     * This numeric id is kept apart from versionCode; both are boxed and may be null.
     */
    private Integer id;
    private Integer versionCode;    // 应用的版本号
    private String versionName;     // 应用的版本名称
    private String description;     // 版本描述信息
    private String apkSize;         // Apk文件大小
    private String createTime;      // 版本创建时间
    private String apkUuid;         // Apk文件的唯一标识
    private String apkUrl;          // Apk文件的下载网址

    public Integer getId() {
        return id;
    }

    public DeviceVersionVO setId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * Comparing this code with another version code as an int unboxes it, so a null value throws a
     * NullPointerException; check it first.
     */
    public Integer getVersionCode() {
        return versionCode;
    }

    public DeviceVersionVO setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public DeviceVersionVO setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getApkSize() {
        return apkSize;
    }

    public DeviceVersionVO setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DeviceVersionVO setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getApkUuid() {
        return apkUuid;
    }

    public DeviceVersionVO setApkUuid(String apkUuid) {
        this.apkUuid = apkUuid;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public DeviceVersionVO setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public DeviceVersionVO setDescription(String description) {
        this.description = description;
        return this;
    }
}
