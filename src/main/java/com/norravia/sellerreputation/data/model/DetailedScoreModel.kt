/*
 * Pairs an optional detailed score with an optional old rating level, and either may be null.
 */
package com.norravia.sellerreputation.data.model

import com.norravia.sellerreputation.ratings.RatingLevel
import java.io.Serializable

data class DetailedScoreModel(
    val newScoreModel: DetailedNewScoreModel?,
    val oldRatingLevel: RatingLevel?
) : Serializable
