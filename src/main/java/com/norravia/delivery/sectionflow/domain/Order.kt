/*
 * Plain value holder for an order's listing details and price, with no behaviour.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.PriceResponse

data class Order(
    val id: String,
    val image: String?,
    val adId: Int,
    val price: PriceResponse,
    val title: String,
    val url: String
)
