// Stand-in for the Adjust SDK's OAID plug-in.
package com.adjust.sdk.oaid;

import android.util.Log;

public class AdjustOaid {
    public static void readOaid() {
        Log.i("Adjust", "readOaid");
    }
}
