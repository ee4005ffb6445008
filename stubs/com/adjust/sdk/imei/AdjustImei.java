// Stand-in for the Adjust SDK's IMEI plug-in.
package com.adjust.sdk.imei;

import android.util.Log;

public class AdjustImei {
    public static void readImei() {
        Log.i("Adjust", "readImei");
    }
}
