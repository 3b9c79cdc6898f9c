package com.norravia.sellerreputation.ratings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A user's overall rating as the ratings service reports it (decoded by RatingSerializer from the
 * "rating" score of the response). Defaults give an empty rating: level None, scores zero, no
 * buckets.
 */
@Serializable(with = RatingSerializer::class)
@Parcelize
data class Rating(
    val level: RatingLevel = RatingLevel.None,
    val achievedScore: Float = 0f,
    val maxScore: Float = 0f,
    val buckets: List<RatingBucket> = listOf()
) : Parcelable
