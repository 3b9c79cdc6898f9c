/*
 * Decodes the ratings response into a Rating, exposing the response's own descriptor so the wire
 * shape matches. Only the entry typed "rating" is used, and encoding always throws.
 */
package com.norravia.sellerreputation.ratings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RatingSerializer : KSerializer<Rating> {

    override val descriptor: SerialDescriptor = RatingResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): Rating {
        val snippets = RatingResponse.serializer().deserialize(decoder)
        // first throws NoSuchElementException when no score has type "rating", failing the whole
        // decode.
        val overallRatingSnippet = snippets.scores.first { it.type == "rating" }
        // Unknown level names fall back to RatingLevel.None, and a missing upper range becomes a
        // max score of 0.0f.
        return Rating(
            level = RatingLevel.fromName(overallRatingSnippet.data.level) ?: RatingLevel.None,
            achievedScore = overallRatingSnippet.data.score,
            maxScore = overallRatingSnippet.data.range.max ?: 0.0f,
            buckets = overallRatingSnippet.buckets.map {
                // Bucket bounds are copied unchanged from each bucket's range, keeping their
                // order.
                RatingBucket(
                    it.range.min,
                    it.range.max,
                    RatingLevel.fromName(it.level) ?: RatingLevel.None
                )
            }
        )
    }

    // Read-only serializer: encoding a rating is not supported.
    override fun serialize(encoder: Encoder, value: Rating): Nothing {
        throw UnsupportedOperationException()
    }
}
