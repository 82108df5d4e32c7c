/*
 * Application-wide constants: the server base URL, an SM4 key as bytes, and the application id.
 */
package com.raltetix.pixpro.constant;

import java.nio.charset.StandardCharsets;

public class CommonConstant {

    /**
     * Read from the pixpro.baseUrl system property when the class loads, with a local fallback;
     * setting the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("pixpro.baseUrl", "http://localhost:8080/");

    public static final byte[] SM4_KEY = "PixProSm4Key2022".getBytes(StandardCharsets.UTF_8);

    public static final String APPLICATION_ID = "com.raltetix.pixpro";
}
