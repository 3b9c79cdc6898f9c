/*
 * Serializable donation choice pairing an id with its price; neither field has a default, so
 * decoding requires both.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class DonationSelection(
    val id: String,
    val value: PriceResponse
)
