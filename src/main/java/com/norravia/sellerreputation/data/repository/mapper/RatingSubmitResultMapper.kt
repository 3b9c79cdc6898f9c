/*
 * Copies the ad, seller and next-rating identifiers from a submit-rating response into the result
 * model, field for field, without any checks.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.RatingSubmitResultModel
import com.norravia.sellerreputation.data.source.response.SubmitRatingResponse
import javax.inject.Inject

internal class RatingSubmitResultMapper @Inject constructor() {
    fun map(response: SubmitRatingResponse): RatingSubmitResultModel {
        return RatingSubmitResultModel(
            adID = response.adID,
            sellerID = response.sellerID,
            sellerUUID = response.sellerUUID,
            nextRatingUUID = response.nextRatingUUID
        )
    }
}
