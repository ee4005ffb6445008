/*
 * Base for signed login requests. Subclasses list the field names to sign, and create stamps the
 * current time in seconds and sets sign to the SHA-1 hex of those fields' JSON values in name
 * order, followed by the app key. Because the values are read from the Gson tree, each listed name
 * must match a field's JSON name.
 */
package com.pririzo.loginlib;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pririzo.tracklib.YHFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public abstract class YHLoginBaseRequest {

    /**
     * 应用 id
     */

    protected String app;
    /**
     * 时间戳
     */
    protected Long timestamp;
    /**
     * sign
     */
    protected String sign;

    /**
     * 签名用的 app_key，不参与序列化
     */
    protected transient String appKey;

    public YHLoginBaseRequest(String app,
                              String appKey) {
        this.app = app;
        // Seconds since the epoch; for example, 1234567 ms becomes 1234.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.appKey = appKey;

    }

    /**
     * 获取参数列表
     */
    protected abstract String[] params();

    /**
     * "SHA" selects SHA-1, so the 20-byte digest becomes 40 lowercase hex characters; the input is
     * encoded with the platform default charset.
     */
    protected String sha1(String val) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA");
        byte[] digest = messageDigest.digest(val.getBytes());

        StringBuilder builder = new StringBuilder();

        for (byte b : digest) {
            // %02x prints a byte's unsigned value, so -1 becomes ff and 10 becomes 0a.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();

    }

    /**
     * 生成 sign
     */
    public void create()
            throws NoSuchAlgorithmException {

        /**
         * 当前时间
         */
        this.timestamp = System.currentTimeMillis() / 1000;
        StringBuilder params = new StringBuilder();
        Gson gson = new Gson();
        JsonObject object =
                gson.toJsonTree(this)
                        .getAsJsonObject();

        YHFactory.getLogger().debug("json object " + object);

        String[] paramNames = this.params();

        // For YHLoginRequest the sorted order is aid, app, imei, mac, os, timestamp.
        Arrays.sort(paramNames);
        for (String p : paramNames) {
            // Gson leaves null fields out of the tree, so a null or unknown name adds nothing to
            // the signed text.
            if (object.has(p)) {
                params.append(object.get(p).getAsString());
            }
        }
        // A null appKey appends the text null.
        params.append(this.getAppKey());
        this.sign = this.sha1(params.toString());

    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
