/*
 * Holds temporary object-storage credentials: the endpoint, bucket name and access path, plus an
 * access key id, key secret and security token. It has getters only, so the values arrive through
 * reflective field access.
 */
package com.raltetix.pixpro.data.model.file;

public class OssStsToken {

    private String endpoint;

    private String bucketName;

    private String accessPath;

    private String accessKeyId;

    private String accessKeySecret;

    private String securityToken;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessPath() {
        return accessPath;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
