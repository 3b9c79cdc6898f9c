/*
 * Combines an optional score response and an optional old rating into a score model that holds the
 * new score and the old level.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.ScoreModel
import com.norravia.sellerreputation.data.source.response.ScoreResponse
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingLevel
import com.norravia.sellerreputation.score.NewScoreModel
import javax.inject.Inject

internal class ScoreModelMapper @Inject constructor() {
    fun map(response: ScoreResponse?, oldRating: Rating?): ScoreModel {
        // A null response leaves the new score null. Unlike the detailed mapper, a value of zero
        // is kept here.
        val newScoreModel = response?.run {
            NewScoreModel(
                score = response.value,
                ratingsCount = response.ratings.count
            )
        }
        // No old rating, or a level of None, gives null.
        return ScoreModel(
            newScoreModel = newScoreModel,
            oldRatingLevel = oldRating?.level.takeIf { it != RatingLevel.None }
        )
    }
}
