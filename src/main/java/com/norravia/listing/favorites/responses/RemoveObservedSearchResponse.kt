/*
 * Deserializes a removal reply whose optional nested status decides success.
 */
package com.norravia.listing.favorites.responses

import kotlinx.serialization.Serializable

@Serializable
class RemoveObservedSearchResponse(
    val data: Data? = null,
) {
    @Serializable
    class Data(
        val status: String? = null,
    )

    /**
     * False when data or status is missing, or status differs from "ok".
     */
    val success: Boolean
        get() = data?.status == "ok"
}
