/*
 * Serializable per-tag record of id, name and quantity, whose nullable type is encoded and decoded
 * by RatingTagSerializer.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class TagStatistics(
    val id: Long,
    val name: String,
    @Serializable(with = RatingTagSerializer::class)
    val type: RatingTagType?,
    val quantity: Long
)
