/*
 * Builds the detail view of one placed rating from its response. It copies the buyer, the dates
 * and the stars, hands tag conversion to the tag mapper, and hides the deletion reason unless that
 * is allowed.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.RatingDetailsModel
import com.norravia.sellerreputation.data.source.response.PlacedRatingDetailsResponse
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected flag decides whether deletion reasons can reach the model at all. The tag mapper
 * drops tags without a type.
 */
class RatingDetailsMapper @Inject constructor(
    @Named("DELETED_RATING_VISIBLE") private val deletedRatingVisible: Boolean,
    private val tagMapper: TagConfigurationMapper
) {
    private fun mapAdDetailsModel(response: PlacedRatingDetailsResponse): AdDetailsModel {
        return AdDetailsModel(
            sellerName = response.sellerName,
            title = response.adTitle,
            imageUrl = response.adImageURL.orEmpty()
        )
    }

    fun map(response: PlacedRatingDetailsResponse): RatingDetailsModel {
        // deletionReason is kept only when the flag is on and the response is marked deleted. For
        // example, a flag of true with deleted false still gives null.
        return RatingDetailsModel(
            adDetails = mapAdDetailsModel(response),
            buyerName = response.buyerName,
            orderDateInMillis = response.interactionDate,
            placedDateInMillis = response.placedDate,
            stars = response.stars,
            tags = tagMapper.map(response.tags),
            deletionReason = response.deletionReason.takeIf { deletedRatingVisible && response.deleted }
        )
    }
}
