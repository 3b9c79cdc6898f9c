package com.solrarel.clm.clm_android_ninja_base.utils;

import android.util.Log;

/**
 * Ninja's log. Debug and info lines are written only while {@link #debug} is on (Ninja.setDebug);
 * warnings and errors always are.
 */
public final class Logger {
    private static final String TAG = "Ninja";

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

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        e(TAG, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    /*
     * The forms with a leading int are used by trackers that check their own debug flag first:
     * force 1 or more writes the line whatever Ninja's debug flag is.
     */
    public static void d(int force, String tag, String message) {
        if (force > 0 || debug) Log.d(tag, String.valueOf(message));
    }

    public static void i(int force, String tag, String message) {
        if (force > 0 || debug) Log.i(tag, String.valueOf(message));
    }

    public static void e(int force, String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(int force, Throwable throwable) {
        e(TAG, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
