/*
 * Serializable response model pairing a cost type with its price; note, original price and
 * disclaimer are optional and default to null.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import kotlinx.serialization.Serializable

@Serializable
data class CostResponse(
    val type: CostType,
    val price: PriceResponse,
    val note: NoteResponse? = null,
    val originalPrice: PriceResponse? = null,
    val disclaimer: DisclaimerResponse? = null
)
