/*
 * Serializable score payload holding only the numeric value and its ratings.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ScoreResponse(
    val value: Float,
    val ratings: Ratings
)
