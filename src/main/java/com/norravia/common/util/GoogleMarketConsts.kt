package com.norravia.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens Google Play on an app's page: the Play Store app when installed, else the Play web page;
 * when neither can be opened, a toast says so.
 */
object GoogleMarketConsts {
    private const val MARKET_URI = "market://details?id="
    private const val MARKET_WEB_URI = "https://play.google.com/store/apps/details?id="

    /**
     * Opens the Play page of [packageName], this app's by default.
     */
    @JvmStatic
    @JvmOverloads
    fun openMarketForThisAppOrToastIfNotAvailable(context: Context, packageName: String = context.packageName) {
        val opened = startView(context, MARKET_URI + packageName) || startView(context, MARKET_WEB_URI + packageName)
        if (!opened) {
            Toast.makeText(context, "Google Play is not available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the installed app [packageName], or its Play page when it is not installed.
     */
    @JvmStatic
    fun openAppOrMarket(context: Context, packageName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            openMarketForThisAppOrToastIfNotAvailable(context, packageName)
        }
    }

    private fun startView(context: Context, uri: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
