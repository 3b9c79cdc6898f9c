/*
 * Decodes a JSON rating payload with kotlinx.serialization into a list of scores, each holding its
 * current level, value and range plus the level buckets and their ranges; @SerialName maps several
 * JSON keys to different property names.
 */
package com.norravia.sellerreputation.ratings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RatingResponse(
    @SerialName("body")
    val scores: List<Score>,
) {
    @Serializable
    data class Score(
        @SerialName("name")
        val type: String,
        val data: Data,
        @SerialName("bucketSpec")
        val buckets: List<Bucket>,
    )

    @Serializable
    data class Data(
        @SerialName("label")
        val level: String,
        val score: Float,
        val range: Range
    )

    @Serializable
    data class Bucket(
        @SerialName("bucketName")
        val level: String,
        val range: Range
    )

    /**
     * Both bounds are nullable so that an open-ended range can be decoded, but without defaults
     * the default Json setup still requires each key to be present.
     */
    @Serializable
    data class Range(
        val min: Float?,
        val max: Float?,
    )
}
