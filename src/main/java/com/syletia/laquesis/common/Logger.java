package com.syletia.laquesis.common;

import android.util.Log;

/**
 * Laquesis' log. Debug and info lines are written only while {@link #debug} is on (set from the
 * config's log flag on init); errors always are.
 */
public final class Logger {
    private static final String TAG = "Laquesis";

    public static boolean debug = false;

    private Logger() {
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (debug) Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (debug) Log.i(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** The throwable's stack trace as text, as the error events carry it. */
    public static String getErrorString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
