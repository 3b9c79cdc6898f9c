/*
 * Turns a possibly null throwable into a message for the user. An AdapterError in maintenance
 * gives two lines joined by a newline; any other AdapterError is mapped again through its cause.
 * Network, serialization and all other failures, null included, each get one fixed string.
 */
package com.norravia.myads.impl.utils

import android.content.Context
import com.norravia.common.network.error.AdapterError
import com.norravia.ui.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException

internal fun Throwable?.getMessage(context: Context): String {
    return when {
        this is AdapterError -> {
            if (maintenance) {
                listOf(
                    context.getString(R.string.we_are_updating_app),
                    context.getString(R.string.try_again_in_a_while)
                ).joinToString("\n")
            } else {
                // If the cause is null, this falls through to the generic message.
                cause.getMessage(context)
            }
        }
        isNetworkConnectionError() -> context.getString(R.string.error_no_internet)
        this is SerializationException ->context.getString(R.string.error_json_parsing)
        else -> context.getString(R.string.something_went_wrong)
    }
}

internal fun Throwable?.isNetworkConnectionError(): Boolean {
    // An UnknownHostException counts when it is the throwable or its direct cause; a
    // SocketTimeoutException counts only when it is the throwable itself.
    return this is UnknownHostException
            || this?.cause is UnknownHostException
            || this is SocketTimeoutException
}
