/*
 * Reads two device identifiers: the Android ID from secure settings and the Wi-Fi MAC address.
 */
package com.pririzo.tracklib;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public final class Util {

    public static String getAndroidId(Context context) {
        // Returns null when the setting holds no value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the Wi-Fi MAC address, or null when the Wi-Fi service cannot give it.
     */
    public static String getMacAddress(Context context) {
        try {
            // Uses the application context. A null service or a failing getConnectionInfo call
            // throws inside the try and gives null after logging.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            YHFactory.getLogger().error("mac not readable: " + e);
            return null;
        }
    }
}
