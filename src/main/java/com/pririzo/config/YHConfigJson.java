/*
 * Loads the SDK configuration from the asset yh_config.json once per process and hands out its
 * top-level values. Channel and tag come back as strings, and the ad, track and payment sections
 * come back as raw JSON for the managers. The first getInstance call parses the file; later calls
 * return the same object whatever context they pass.
 */
package com.pririzo.config;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The SDK configuration, read once from the asset yh_config.json: the channel, the tag and one
 * section each for the ad, track and payment services.
 */
public class YHConfigJson {
    private static String TAG = "YHConfigJson";
    private static final String CONFIG_FILE = "yh_config.json";

    private static YHConfigJson yhConfigJson;

    private JsonObject config = new JsonObject();

    public static YHConfigJson getInstance(Context context) {
        if (yhConfigJson == null) {
            yhConfigJson = new YHConfigJson(context);
        }
        return yhConfigJson;
    }

    private YHConfigJson(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), "UTF-8")) {
            config = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            // A missing file, or one whose root is not an object, leaves the empty object in
            // place. The section getters then return null, which loadServices treats as no
            // services.
            Log.e(TAG, "cannot read " + CONFIG_FILE, e);
        }
    }

    public String getChannel() {
        // When the key is absent, get returns null and this call throws NullPointerException.
        return config.get("channel").getAsString();
    }

    public String getTag() {
        return config.get("tag").getAsString();
    }

    public JsonElement getAdJson() {
        return config.get("ad");
    }

    public JsonElement getTrackJson() {
        return config.get("track");
    }

    public JsonElement getPaymentJson() {
        return config.get("payment");
    }
}
