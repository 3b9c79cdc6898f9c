/*
 * A serializable rating tag whose nullable type is read and written through RatingTagSerializer.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class RatingTag(
    val id: Long,
    val name: String,
    @Serializable(with = RatingTagSerializer::class)
    val type: RatingTagType?,
)
