package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.AdDetailsModel
import com.norravia.sellerreputation.data.model.PendingRatingDetailsModel
import com.norravia.sellerreputation.data.source.response.PendingRatingConfigurationResponse
import javax.inject.Inject

/** Converts a pending rating's configuration: the ad (a missing image URL becomes empty), the order date and the tags. */
internal class PendingRatingDetailsMapper @Inject constructor(
    private val tagConfigurationMapper: TagConfigurationMapper,
) {
    fun map(response: PendingRatingConfigurationResponse) = PendingRatingDetailsModel(
        adDetails = AdDetailsModel(
            sellerName = response.sellerName,
            title = response.adTitle,
            imageUrl = response.adImageURL.orEmpty(),
            id = response.adID,
        ),
        orderDateInMillis = response.interactionDate,
        tags = tagConfigurationMapper.map(response.possibleTags),
    )
}
