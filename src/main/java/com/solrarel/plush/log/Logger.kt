package com.solrarel.plush.log

import android.content.Intent
import android.util.Log
import com.solrarel.plush.util.LogUtil

/**
 * Plush's log. Debug and verbose lines are written only while [debug] is on; warnings and errors
 * always are.
 */
object Logger {
    private const val TAG = "Plush"

    var debug: Boolean = false

    fun v(tag: String, message: String) {
        if (debug) Log.v(tag, message)
    }

    fun d(message: String) = d(TAG, message)

    fun d(tag: String, message: String) {
        if (debug) Log.d(tag, message)
    }

    fun d(intent: Intent) {
        if (debug) LogUtil.intent(TAG, intent)
    }

    fun w(message: String) = w(TAG, message)

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun w(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, getErrorString(throwable))
    }

    /** The throwable's stack trace as text, as the error events carry it. */
    fun getErrorString(throwable: Throwable): String = Log.getStackTraceString(throwable)
}
