/*
 * Serializable id plus PriceResponse value; decoding fails if either key is missing, since neither
 * has a default.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import kotlinx.serialization.Serializable

@Serializable
data class DonationSelection(
    val id: String,
    val value: PriceResponse,
)
