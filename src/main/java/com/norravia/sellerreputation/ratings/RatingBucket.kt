package com.norravia.sellerreputation.ratings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One score range of the rating scale and the level it stands for; either end may be open (null).
 */
@Parcelize
data class RatingBucket(
    val minScore: Float?,
    val maxScore: Float?,
    val level: RatingLevel
) : Parcelable
