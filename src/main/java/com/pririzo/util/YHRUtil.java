package com.pririzo.util;

import android.content.Context;

/**
 * Reads the app's resources by name, for code that cannot refer to the generated R class.
 */
public class YHRUtil {
    private static YHRUtil yhrUtil;

    private Context context;

    public static YHRUtil getInstance(Context context) {
        if (yhrUtil == null) {
            // Keeps the application context, so no activity is held. The first caller's context is
            // the one kept.
            yhrUtil = new YHRUtil(context.getApplicationContext());
        }
        return yhrUtil;
    }

    private YHRUtil(Context context) {
        this.context = context;
    }

    public String getString(String name) {
        // getIdentifier returns 0 for an unknown name and getString(0) then throws, so the name
        // must exist.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
