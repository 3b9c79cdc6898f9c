/*
 * Holds one ordered listing's ids, optional image, price, title and link as immutable data.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.api.models.response.PriceResponse

data class Order(
    val id: String,
    val image: String?,
    val adId: Int,
    val price: PriceResponse,
    val title: String,
    val url: String,
)
