/*
 * Holds one ad's id, title, link, price and optional image for kotlinx serialization.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field other than image is missing.
 */
@Serializable
data class Item(
    val image: String? = null,
    val adId: Int,
    val price: PriceResponse,
    val title: String,
    val url: String
)
