/*
 * Serializable record of a seller's numeric id and market string.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
data class Seller(
    val id: Int,
    val market: String,
)
