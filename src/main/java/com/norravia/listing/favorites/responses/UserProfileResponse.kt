/*
 * Deserializes a user profile reply; data and id are required, and uuid may be absent.
 */
package com.norravia.listing.favorites.responses

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    val data: Data
) {
    @Serializable
    data class Data(
        val id: String,
        val uuid: String? = null
    )
}
