/*
 * Models the states of loading a score: not started, loading, loaded content, or an error carrying
 * the thrown cause.
 */
package com.norravia.sellerreputation.score

import com.norravia.sellerreputation.ratings.RatingLevel
import java.io.Serializable

sealed interface ScoreState : Serializable {
    data object Init : ScoreState
    data object Loading : ScoreState
    /**
     * Both fields are nullable, so content may carry a new score, an old level, both or neither.
     */
    data class Content(
        val newScoreModel: NewScoreModel?,
        val oldScoreLevel: RatingLevel?,
    ) : ScoreState

    data class Error(val throwable: Throwable) : ScoreState
}
