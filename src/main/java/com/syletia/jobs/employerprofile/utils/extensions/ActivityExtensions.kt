package com.syletia.jobs.employerprofile.utils.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Starts [intent]; when no activity can handle it, runs [onNotFound] instead.
 */
fun Activity.startActivitySafely(intent: Intent, onNotFound: () -> Unit) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        onNotFound()
    }
}
