/*
 * Login request that adds the operating system name and device identifiers to the signed base
 * fields. The constructor looks the identifiers up once through the tracklib helpers, and params
 * names every field that create signs.
 */
package com.pririzo.loginlib;

import android.content.Context;

import com.pririzo.tracklib.Reflection;
import com.pririzo.tracklib.Util;
import com.pririzo.tracklib.YHFactory;

import java.util.Map;

/**
 * 登录请求
 */
public class YHLoginRequest
        extends YHLoginBaseRequest{


    /**
     * 系统
     */
    protected String os = "Android";
    /**
     * android 手机唯一 id
     */

    protected String imei;
    /**
     * AndroidId
     */
    protected String aid;
    /**
     * mac
     */
    protected String mac;

    /**
     * A missing map, a missing imei entry, or a null Android id or MAC becomes an empty string.
     * The field then still appears in the JSON and in the signature, but contributes no characters
     * to the signed text.
     */
    public YHLoginRequest(String app,
                          String appKey,
                          Context context) {
        super(app, appKey);

        Map<String, String> imeiParameters =
                Reflection.getImeiParameters(
                        context,
                        YHFactory.getLogger()
                );

        if (imeiParameters == null){
            this.imei = "";
        }
        else if (imeiParameters.get("imei") != null)
            this.imei = imeiParameters.get("imei");
        else
            this.imei = "";
        String androidId = Util.getAndroidId(context);

        this.aid = androidId == null ? "" : androidId;

        String macAddress =
                Util.getMacAddress(context);
        this.mac = macAddress == null ? "" : macAddress;

    }


    /**
     * Returns a new array on each call, so the sort in create reorders only that copy; the order
     * listed here does not affect the sign.
     */
    @Override
    public String[] params() {
        return new String[]{
                "app",
                "os",
                "imei",
                "aid",
                "mac",
                "timestamp"
        };
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
