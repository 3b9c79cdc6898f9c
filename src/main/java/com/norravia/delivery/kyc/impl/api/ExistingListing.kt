/*
 * Holds the user's opt-in flag; the nested ExistingListingResponse and Data types model a payload
 * that nests this flag under a data field.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable(with = ExistingListingSerializer::class)
data class ExistingListing(
    val userOptedIn: Boolean,
) {

    @Serializable
    data class ExistingListingResponse(
        val data: Data,
    )

    @Serializable
    data class Data(
        val userOptedIn: Boolean,
    )
}
