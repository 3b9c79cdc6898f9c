package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires location; contact may be omitted and then stays null.
 */
@Serializable
class AdDataResponse(
    val contact: AdContact? = null,
    val location: AdLocation,
) {

    /**
     * Only negotiation lacks a default, so decoding fails when it is absent; the three flags read
     * as false and name as null when missing.
     */
    @Serializable
    data class AdContact(
        @SerialName("phone")
        val isPhone: Boolean = false,
        @SerialName("chat")
        val isChat: Boolean = false,
        @SerialName("courier")
        val isCourier: Boolean = false,
        val name: String? = null,
        val negotiation: Boolean,
    )

    @Serializable
    data class AdLocation(
        val city: IdNamePair? = null,
        val district: IdNamePair? = null,
        val region: IdNamePair? = null,
    )
}
