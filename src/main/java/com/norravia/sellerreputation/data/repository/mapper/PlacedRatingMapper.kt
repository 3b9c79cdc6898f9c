/*
 * Maps one placed-rating entry into a placed model that holds its id, its deleted flag and the ad
 * details.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.PlacedRatingModel
import com.norravia.sellerreputation.data.source.response.PlacedRatingEntry
import javax.inject.Inject

internal class PlacedRatingMapper @Inject constructor() {
    private fun mapAdDetailsModel(entry: PlacedRatingEntry): AdDetailsModel {
        // Seller name and title are copied as they are. A missing image URL is replaced by an
        // empty string.
        return AdDetailsModel(
            sellerName = entry.sellerName,
            title = entry.adTitle,
            imageUrl = entry.adImageURL.orEmpty()
        )
    }

    fun map(entry: PlacedRatingEntry): PlacedRatingModel {
        // The deleted flag passes through unchanged, and no entries are filtered out here.
        return PlacedRatingModel(
            id = entry.ratingUUID,
            deleted = entry.deleted,
            adDetails = mapAdDetailsModel(entry)
        )
    }
}
