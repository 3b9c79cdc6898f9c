/*
 * Turns any throwable into an ObservedSearchException and lets callers check whether it marks the
 * observed-search limit.
 */
package com.norravia.listing.observed.search

import android.content.Context
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.listing.util.parseNetworkError
import retrofit2.HttpException

fun Throwable.isObservedSearchLimit(): Boolean {
    return (this as? ObservedSearchException)?.limit == true
}

fun Throwable.toObservedSearchException(context: Context) : ObservedSearchException{
    // Returns an already-converted exception as is, so its message and limit flag are kept.
    if (this is ObservedSearchException) return this
    // The limit flag is true only for an HttpException with status 400, so a 404 or a non-HTTP
    // failure gives false.
    return ObservedSearchException(
        message = parseNetworkError(context) {
            it.getErrorBodyAs(ObservedSearchError.serializer())?.error?.detail
        },
        limit = (this as? HttpException)?.code() == HTTP_CODE_BAD_REQUEST,
        cause = this
    )
}

private const val HTTP_CODE_BAD_REQUEST = 400
