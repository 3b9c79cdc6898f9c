/*
 * Serializable error response shape, where a missing detail decodes to an empty string.
 */
package com.norravia.listing.favorites.search

import kotlinx.serialization.Serializable

@Serializable
internal class ObservedSearchError(
        val error: Error
) {
    @Serializable
    class Error(
            val detail: String? = ""
    )
}
