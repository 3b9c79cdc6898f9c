/*
 * Models a delivery opt-in listing as one flat class with a custom serializer; the nested classes
 * follow the nested response shape, where opt-in flags sit under data and the parcel options,
 * products and weight sit one level deeper under packageDetails.
 */
package com.norravia.delivery.optin.api

import com.norravia.delivery.optin.models.Weight
import kotlinx.serialization.Serializable

/**
 * Model class representing an existing listing for delivery opt-in.
 */
@Serializable(with = ExistingListingSerializer::class)
data class ExistingListing(
    val userOptedIn: Boolean,
    val canEdit: Boolean = true,
    val approvedParcelOptions: List<String>? = null,
    val approvedProducts: List<String>? = null,
    val weight: Weight? = null,
    val canOptOut: Boolean? = null
) {
    /** Backend wraps listing payload under `data`. */
    @Serializable
    data class ExistingListingResponse(
        val data: Data
    )

    /**
     * Here packageDetails and userOptedIn are required, while canOptOut falls back to null when
     * absent.
     */
    @Serializable
    data class Data(
        val packageDetails: PackageDetails,
        val userOptedIn: Boolean,
        val canOptOut: Boolean? = null
    )

    /**
     * Every field defaults to null, so an empty packageDetails object still decodes.
     */
    @Serializable
    data class PackageDetails(
        val approvedParcelOptions: List<String>? = null,
        val approvedProducts: List<String>? = null,
        val weight: Weight? = null
    )
}
