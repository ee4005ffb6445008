package com.pririzo.loginlib;

/**
 * The account that the login server gives this device.
 */
public class YHLoginResponse {
    /**
     * Filled by Gson; either field is null when the server omits it.
     */
    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
