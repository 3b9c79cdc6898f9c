/*
 * Helpers that classify a Throwable as an HTTP 409 conflict or as an observed-ads limit, and wrap
 * it as an ObservedAdsException.
 */
package com.norravia.listing.observed

import android.content.Context
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.listing.util.parseNetworkError
import retrofit2.HttpException

private const val HTTP_CODE_CONFLICT = 409

fun Throwable.isHttpConflictError() =
    this is HttpException && code() == HTTP_CODE_CONFLICT

val Throwable.isObservedAdLimit: Boolean
    get() = (this as? ObservedAdsException)?.limit ?: false

/**
 * An existing ObservedAdsException is returned unchanged, so its limit flag is kept. Otherwise the
 * message comes from parseNetworkError, which is given the error body's detail.
 */
fun Throwable.toObservedAdsException(context: Context, limit: Boolean = false) =
    this as? ObservedAdsException
        ?: ObservedAdsException(
            message = parseNetworkError(context) {
                it.getErrorBodyAs(ObservedAdErrorResponse.serializer())?.error?.detail
            },
            cause = this,
            limit = limit
        )
