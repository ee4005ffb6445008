/*
 * Turns a service's JSON config section into an instance of the class the caller names, using one
 * shared Gson.
 */
package com.pririzo.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Turns a service's config section into its config class.
 */
public class YHConfigManager {
    private static String TAG = "YHConfigManager";
    private static YHConfigManager yhConfigManager;

    private Gson gson = new Gson();

    public static YHConfigManager getInstance() {
        if (yhConfigManager == null) {
            yhConfigManager = new YHConfigManager();
        }
        return yhConfigManager;
    }

    public Object loadServiceConfig(String name, JsonElement serviceConfig, Class<?> configClass) {
        Log.d(TAG, "loadServiceConfig: " + name);
        // Fields missing from the section keep their defaults, so a section without "debug" gives
        // a BaseTrackConfig whose isDebug() is false. The caller casts the returned Object.
        return gson.fromJson(serviceConfig, configClass);
    }
}
