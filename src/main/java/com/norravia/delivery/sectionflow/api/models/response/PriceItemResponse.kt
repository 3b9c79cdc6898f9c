/*
 * Holds one price row's type, read and written through PriceTypeSerializer.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceItemResponse(
    @Serializable(with = PriceTypeSerializer::class)
    val type: PriceType
)
