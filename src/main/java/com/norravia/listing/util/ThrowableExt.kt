package com.norravia.listing.util

import android.content.Context
import com.norravia.ui.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Maps the throwable to a user-facing error message based on the kind of failure
 */
@Suppress("SwallowedException")
fun Throwable.parseNetworkError(
    context: Context,
    httpErrorContent: (HttpException) -> String?,
): String =
    when (this) {
        is HttpException -> {
            // parse out message locally
            httpErrorContent(this) ?: this.message ?: context.getString(R.string.error_default)
        }

        is UnknownHostException,
        is SocketTimeoutException,
        -> context.getString(R.string.connection_error)

        else -> context.getString(R.string.error_default)
    }
