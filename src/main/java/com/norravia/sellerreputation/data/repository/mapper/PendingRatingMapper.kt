/*
 * Maps one pending-rating entry into a pending model that holds its id, the days left to rate and
 * the ad details.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.PendingRatingModel
import com.norravia.sellerreputation.data.source.response.PendingRatingEntry
import javax.inject.Inject

internal class PendingRatingMapper @Inject constructor() {
    private fun mapAdDetailsModel(entry: PendingRatingEntry): AdDetailsModel {
        // Seller name and ad title are copied as they are. A null image URL becomes an empty
        // string, so imageUrl is never null.
        return AdDetailsModel(
            sellerName = entry.sellerName,
            title = entry.adTitle,
            imageUrl = entry.adImageURL.orEmpty()
        )
    }

    fun map(entry: PendingRatingEntry): PendingRatingModel {
        return PendingRatingModel(
            id = entry.ratingUUID,
            timeLeftInDays = entry.timeLeft,
            adDetails = mapAdDetailsModel(entry)
        )
    }
}
