/*
 * Pairs a period with a price, so both are decoded together from one serialized response.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import kotlinx.serialization.Serializable

@Serializable
data class NoteResponse(
    val period: PeriodResponse,
    val price: PriceResponse,
)
