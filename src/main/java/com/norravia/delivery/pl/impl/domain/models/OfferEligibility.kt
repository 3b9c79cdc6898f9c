/*
 * Holds a flat eligibility result; its nested classes mirror the wrapped data/attributes payload
 * that the custom serializer reads.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = OfferEligibilitySerializer::class)
data class OfferEligibility(
    val isEligible: Boolean,
    val reason: String? = null
){
    @Serializable
    data class EligibilityResource(
        val data: Data
    )

    @Serializable
    data class Data(
        val id: String,
        val attributes: Attributes
    )

    /**
     * A missing reason decodes as null and stays null in the flat result.
     */
    @Serializable
    data class Attributes(
        val isEligible: Boolean,
        val reason: String? = null
    )
}
