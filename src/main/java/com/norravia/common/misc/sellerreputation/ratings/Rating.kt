/*
 * A seller rating as a level, achieved and maximum score, and bucket breakdown, defaulting to an
 * empty rating, with custom kotlinx serialization and Parcelable support.
 */
package com.norravia.common.misc.sellerreputation.ratings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RatingSerializer::class)
@Parcelize
data class Rating(
    val level: RatingLevel = RatingLevel.None,
    val achievedScore: Float = 0f,
    val maxScore: Float = 0f,
    val bucketData: List<RatingBucket> = listOf()
) : Parcelable
