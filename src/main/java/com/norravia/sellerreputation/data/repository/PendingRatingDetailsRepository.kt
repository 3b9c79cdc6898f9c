/*
 * Fetches the pending-rating configuration for one rating UUID from RatingsService and turns it
 * into a PendingRatingDetailsModel through PendingRatingDetailsMapper. The injected brand name is
 * sent as the site code. An HttpException from the call is passed to RatingExceptionMapper, and
 * whatever that mapper returns is thrown in its place.
 */
package com.norravia.sellerreputation.data.repository

import com.norravia.sellerreputation.data.model.PendingRatingDetailsModel
import com.norravia.sellerreputation.data.repository.exception.RatingExceptions
import com.norravia.sellerreputation.data.repository.mapper.PendingRatingDetailsMapper
import com.norravia.sellerreputation.data.repository.mapper.RatingExceptionMapper
import com.norravia.sellerreputation.data.source.RatingsService
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

internal class PendingRatingDetailsRepository @Inject constructor(
    @Named("BRAND_NAME") private val brandName: String,
    private val ratingService: RatingsService,
    private val mapper: PendingRatingDetailsMapper,
    private val exceptionsMapper: RatingExceptionMapper,
) {

    @Throws(RatingExceptions::class)
    suspend fun getPendingRatingDetails(ratingUUID: String): PendingRatingDetailsModel {
        val result = try {
            ratingService.getPendingRatingConfiguration(
                siteCode = brandName,
                ratingUUID = ratingUUID,
            )
        } catch (ex: HttpException) {
            // Only HttpException is converted; any other exception from the service call
            // propagates unchanged.
            val exception = exceptionsMapper.map(ex)
            throw exception
        }
        // Mapping runs outside the try, so an error thrown by the mapper is not sent through the
        // exception mapper.
        return mapper.map(result)
    }

}
