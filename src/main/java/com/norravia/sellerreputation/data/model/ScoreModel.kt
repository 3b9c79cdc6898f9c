/*
 * Serializable holder pairing a new-system score with an old rating level; either may be null.
 */
package com.norravia.sellerreputation.data.model

import com.norravia.sellerreputation.ratings.RatingLevel
import com.norravia.sellerreputation.score.NewScoreModel
import java.io.Serializable

data class ScoreModel(
    val newScoreModel: NewScoreModel?,
    val oldRatingLevel: RatingLevel?
) : Serializable
