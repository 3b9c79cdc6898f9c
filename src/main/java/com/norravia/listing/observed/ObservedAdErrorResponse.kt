/*
 * Serializable error body whose nested detail text defaults to empty when absent.
 */
package com.norravia.listing.observed

import kotlinx.serialization.Serializable

@Serializable
class ObservedAdErrorResponse(
    val error: Error
) {
    @Serializable
    class Error(
        val detail: String? = ""
    )
}
