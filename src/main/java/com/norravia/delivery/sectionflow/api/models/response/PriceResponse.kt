/*
 * A serializable price holding an integer amount and a currency string.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceResponse(
    val amount: Int,
    val currency: String
)
