/*
 * Serializable seller record pairing an integer id with a market string.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
data class Seller(
    val id: Int,
    val market: String
)
