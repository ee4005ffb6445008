package com.pririzo.tracklib;

import android.util.Log;

/**
 * Hands out the logger that the tracking and login libraries share.
 */
public final class YHFactory {
    /**
     * One logger for every caller.
     */
    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Writes to android.util.Log under the tag "YHSdk".
     */
    public static final class Logger {
        private static final String TAG = "YHSdk";

        public void debug(String msg) {
            // A null message is logged as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }

        public void error(String msg) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
