/*
 * Parses the HTTP error body of a failed call as ObservedSearchError and returns its nested detail
 * text, or null when no body object is produced.
 */
package com.norravia.listing.favorites.search

import com.norravia.common.network.mappers.getErrorBodyAs

import retrofit2.HttpException

internal object ErrorDetailExtractor : (HttpException) -> String? {

    override fun invoke(exception: HttpException): String? {
        val error = exception.getErrorBodyAs(ObservedSearchError.serializer())
        return error?.error?.detail
    }
}
