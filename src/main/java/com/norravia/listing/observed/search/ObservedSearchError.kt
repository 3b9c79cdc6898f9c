/*
 * Decodes an error response body whose nested error carries an optional detail message.
 */
package com.norravia.listing.observed.search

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
