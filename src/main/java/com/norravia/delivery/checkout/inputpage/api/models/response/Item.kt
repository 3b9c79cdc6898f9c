/*
 * Holds one listed item decoded from a checkout response.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import kotlinx.serialization.Serializable

/**
 * Every field except image must be present when decoding.
 */
@Serializable
data class Item(
    val image: String? = null,
    val adId: Int,
    val price: PriceResponse,
    val title: String,
    val url: String
)
