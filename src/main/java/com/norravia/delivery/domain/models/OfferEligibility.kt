/*
 * Flat eligibility result whose encoding is delegated to a custom serializer; nested classes model
 * a payload holding the flag under data.attributes.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = OfferEligibilitySerializer::class)
data class OfferEligibility(
    val isEligible: Boolean,
    val reason: String?
) {
    @Serializable
    data class EligibilityResource(
        val data: Data
    )

    @Serializable
    data class Data(
        val id: String,
        val attributes: Attributes
    )

    @Serializable
    data class Attributes(
        val isEligible: Boolean,
        val reason: String? = null
    )
}
