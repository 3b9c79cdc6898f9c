package com.solrarel.advertising.baxterandroid.common

import android.util.Log

/** The ad SDK's log, under one tag. Only errors are written unless [debug] is on (ClientConfig.logging). */
object Logger {

    private const val TAG = "Baxter"

    var debug = false

    fun v(message: String) {
        if (debug) Log.v(TAG, message)
    }

    fun d(message: String) {
        if (debug) Log.d(TAG, message)
    }

    fun i(message: String) {
        if (debug) Log.i(TAG, message)
    }

    fun w(message: String) {
        if (debug) Log.w(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
