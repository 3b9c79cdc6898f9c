/*
 * Deserialized reply to adding an observed search, holding an optional payload and an optional
 * error detail.
 */
package com.norravia.listing.favorites.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddObservedSearchResponse(
    val data: Data? = null,
    val error: Error? = null
) {
    /**
     * False when data or searchId is null, or when searchId is an empty string.
     */
    fun isValid() = !data?.searchId.isNullOrEmpty()

    @Serializable
    class Data(
        @SerialName(value = "search_id")
        var searchId: String? = null
    )

    @Serializable
    class Error(val detail: String? = null)
}
