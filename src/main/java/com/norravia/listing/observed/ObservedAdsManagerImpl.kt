package com.norravia.listing.observed

import android.content.Context
import com.norravia.common.network.isInternetConnected
import java.net.UnknownHostException

private const val BUGTRACKER_PARAM_OBSERVED_ADS_COUNT = "ObservedAdsCount"

// Throws UnknownHostException when there is no internet connection
internal fun checkNetwork(context: Context) {
    // A false connectivity check throws from check and is turned into UnknownHostException, so
    // callers see it as a network failure.
    if (runCatching {
            check(context.isInternetConnected())
        }.exceptionOrNull() != null) {
        throw UnknownHostException()
    }
}
