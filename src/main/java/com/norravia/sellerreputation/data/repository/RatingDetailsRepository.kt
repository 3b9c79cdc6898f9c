/*
 * Loads one rating's details from RatingsService, using the injected brand name as the site code,
 * and maps the response to a RatingDetailsModel.
 */
package com.norravia.sellerreputation.data.repository

import com.norravia.sellerreputation.data.model.RatingDetailsModel
import com.norravia.sellerreputation.data.repository.mapper.RatingDetailsMapper
import com.norravia.sellerreputation.data.source.RatingsService
import javax.inject.Inject
import javax.inject.Named

internal class RatingDetailsRepository @Inject constructor(
    @Named("BRAND_NAME") private val brandName: String,
    private val ratingService: RatingsService,
    private val mapper: RatingDetailsMapper,
) {

    /**
     * There is no try/catch here, so an HttpException reaches the caller without passing through
     * RatingExceptionMapper.
     */
    suspend fun getRatingDetails(ratingUUID: String): RatingDetailsModel = mapper.map(
        ratingService.getRatingDetails(
            siteCode = brandName,
            ratingUUID = ratingUUID,
        )
    )

}
