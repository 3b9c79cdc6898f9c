/*
 * Merges an optional score-details response and an optional old rating into one detailed score
 * model. A missing response leaves the new-score part null. An old level of None is dropped.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.DetailedNewScoreModel
import com.norravia.sellerreputation.data.model.DetailedScoreModel
import com.norravia.sellerreputation.data.model.RatingDistributionModel
import com.norravia.sellerreputation.data.model.TagStatisticsModel
import com.norravia.sellerreputation.data.source.response.ScoreDetails
import com.norravia.sellerreputation.data.source.response.ScoreDetailsResponse
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingLevel
import javax.inject.Inject

internal class DetailedScoreModelMapper @Inject constructor() {
    /**
     * Builds the star histogram in descending order, from five stars down to one, with one entry
     * per star-count field.
     */
    private fun mapScoreDistribution(details: ScoreDetails): List<RatingDistributionModel> {
        return listOf(
            RatingDistributionModel(5, details.stars_5),
            RatingDistributionModel(4, details.stars_4),
            RatingDistributionModel(3, details.stars_3),
            RatingDistributionModel(2, details.stars_2),
            RatingDistributionModel(1, details.stars_1)
        )
    }

    fun map(response: ScoreDetailsResponse?, oldRating: Rating?, deletedRatingVisible: Boolean): DetailedScoreModel {
        // A null response gives a null new-score section, not a section of zeros.
        val detailedNewScoreModel = response?.run {
            DetailedNewScoreModel(
                score = value.takeIf { it > 0f },
                count = DetailedNewScoreModel.Count(
                    valid = ratings.validCount,
                    deleted = if (deletedRatingVisible) ratings.deletedCount else null
                ),
                tags = tags.map { tagStatistics ->
                    TagStatisticsModel(
                        name = tagStatistics.name,
                        quantity = tagStatistics.quantity
                    )
                },
                scoreDistribution = mapScoreDistribution(details))
        }
        return DetailedScoreModel(
            newScoreModel = detailedNewScoreModel,
            oldRatingLevel = oldRating?.level.takeIf { it != RatingLevel.None })
    }

}
