/*
 * Reports whether the active network offers internet access, returning false when the connectivity
 * service is unavailable.
 */
package com.norravia.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the active network (if any) offers internet access.
 */
fun Context.isInternetConnected(): Boolean {
    val connectivityManager = getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Null capabilities, as with no active network, do not equal true and so give false.
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
