/*
 * Holds a user's opt-in listing as a flat value, while nested serializable types mirror a response
 * wrapped in data and packageDetails.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.models.Weight
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through ExistingListingSerializer, not the generated serializer.
 */
@Serializable(with = ExistingListingSerializer::class)
data class ExistingListing(
    val userOptedIn: Boolean,
    val approvedParcelOptions: List<String>? = null,
    val approvedProducts: List<String>? = null,
    val weight: Weight? = null,
    val canOptOut: Boolean? = null
) {

    @Serializable
    data class ExistingListingResponse(
        val data: Data
    )

    /**
     * Only canOptOut is optional here; packageDetails and userOptedIn must be present when
     * decoding.
     */
    @Serializable
    data class Data(
        val packageDetails: PackageDetails,
        val userOptedIn: Boolean,
        val canOptOut: Boolean? = null
    )

    @Serializable
    data class PackageDetails(
        val approvedParcelOptions: List<String>? = null,
        val approvedProducts: List<String>? = null,
        val weight: Weight? = null
    )
}
