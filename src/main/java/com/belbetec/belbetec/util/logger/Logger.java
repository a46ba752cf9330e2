package com.belbetec.belbetec.util.logger;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
