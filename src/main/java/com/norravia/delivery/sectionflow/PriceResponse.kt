/*
 * Serializable price made of an integer amount and a currency string.
 */
package com.norravia.delivery.sectionflow

import kotlinx.serialization.Serializable

@Serializable
data class PriceResponse(
    val amount: Int,
    val currency: String,
)
