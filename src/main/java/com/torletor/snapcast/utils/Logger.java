// Debug log of the snapcast control client.
package com.torletor.snapcast.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Snapcast";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
