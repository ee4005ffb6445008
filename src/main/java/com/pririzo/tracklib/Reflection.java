package com.pririzo.tracklib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads device ids through calls that not every Android version or device offers, so they are
 * looked up by reflection.
 */
public final class Reflection {

    /**
     * Returns a map with the key "imei", or null when the telephony service cannot give it, for
     * example without the READ_PHONE_STATE permission.
     */
    public static Map<String, String> getImeiParameters(Context context, YHFactory.Logger logger) {
        try {
            Object telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE);
            // Looked up by name because TelephonyManager.getImei is absent before API level 26; a
            // missing method ends in the catch.
            Object imei = telephonyManager.getClass().getMethod("getImei").invoke(telephonyManager);
            // A null id gives null rather than a map, the same as a failure.
            if (imei == null) {
                return null;
            }
            Map<String, String> parameters = new HashMap<>();
            parameters.put("imei", imei.toString());
            return parameters;
        } catch (Exception e) {
            logger.error("imei not readable: " + e);
            return null;
        }
    }
}
