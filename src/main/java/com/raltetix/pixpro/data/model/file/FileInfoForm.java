/*
 * Describes one stored file by uuid, name, remote path, remote URL and bucket name, and its
 * setters return the same instance so calls can be chained.
 */
package com.raltetix.pixpro.data.model.file;

public class FileInfoForm {

    private String uuid;

    private String name;

    private String remoteFilePath;

    private String remoteFileUrl;

    private String bucketName;

    public String getUuid() {
        return uuid;
    }

    /**
     * Returning this lets a caller build a full record in one expression, for example new
     * FileInfoForm().setUuid(u).setBucketName(b), and any field not set stays null.
     */
    public FileInfoForm setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getName() {
        return name;
    }

    public FileInfoForm setName(String name) {
        this.name = name;
        return this;
    }

    public String getRemoteFilePath() {
        return remoteFilePath;
    }

    public FileInfoForm setRemoteFilePath(String remoteFilePath) {
        this.remoteFilePath = remoteFilePath;
        return this;
    }

    public String getRemoteFileUrl() {
        return remoteFileUrl;
    }

    public FileInfoForm setRemoteFileUrl(String remoteFileUrl) {
        this.remoteFileUrl = remoteFileUrl;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public FileInfoForm setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }
}
