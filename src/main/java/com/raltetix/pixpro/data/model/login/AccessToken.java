/*
 * Holds one access token string, exposed through getAccess_token only.
 */
package com.raltetix.pixpro.data.model.login;

public class AccessToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
