package com.norravia.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NavUtils

object NavigateUtils {

    /**
     * Goes to the activity's declared parent. False when it has none, so the caller can finish
     * or go back instead.
     */
    @JvmStatic
    fun navigateUp(activity: Activity): Boolean {
        val upIntent = NavUtils.getParentActivityIntent(activity) ?: return false
        NavUtils.navigateUpTo(activity, upIntent)
        return true
    }

    /**
     * Opens uri in the browser; without an app that can open it nothing happens.
     */
    @JvmStatic
    fun openWebPageInBrowser(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no browser installed
        }
    }
}
