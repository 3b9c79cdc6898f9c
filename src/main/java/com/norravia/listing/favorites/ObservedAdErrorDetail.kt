/*
 * Function object that turns an HttpException into its error detail text, or null when the body
 * doesn't parse or has no detail.
 */
package com.norravia.listing.favorites

import com.norravia.common.network.mappers.getErrorBodyAs
import retrofit2.HttpException

internal object ObservedAdErrorDetail : (HttpException) -> String? {
    override fun invoke(exception: HttpException): String? {
        val response = exception
            .getErrorBodyAs<ObservedAdErrorResponse>(ObservedAdErrorResponse.serializer())
        return response?.error?.detail
    }
}
