/*
 * Submits a star value and the selected tag IDs for one rating to RatingsService under the
 * injected brand name, then maps the response to a RatingSubmitResultModel. The arguments are
 * packed into a SubmitRatingRequest body. An HttpException from the call is converted by
 * RatingExceptionMapper and thrown instead, while any other exception passes through untouched.
 */
package com.norravia.sellerreputation.data.repository

import com.norravia.sellerreputation.data.model.RatingSubmitResultModel
import com.norravia.sellerreputation.data.repository.exception.RatingExceptions
import com.norravia.sellerreputation.data.repository.mapper.RatingExceptionMapper
import com.norravia.sellerreputation.data.repository.mapper.RatingSubmitResultMapper
import com.norravia.sellerreputation.data.source.RatingsService
import com.norravia.sellerreputation.data.source.request.SubmitRatingRequest
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

internal class RatingSubmitRepository @Inject constructor(
    @Named("BRAND_NAME") private val brandName: String,
    private val ratingService: RatingsService,
    private val mapper: RatingSubmitResultMapper,
    private val exceptionsMapper: RatingExceptionMapper,
) {

    @Throws(RatingExceptions::class)
    suspend fun submitRating(
        ratingUUID: String,
        stars: Int,
        tags: List<Long>,
    ): RatingSubmitResultModel {
        val result = try {
            ratingService.submitRating(
                siteCode = brandName,
                ratingUUID = ratingUUID,
                body = SubmitRatingRequest(
                    ratingVal = stars,
                    tags = tags,
                )
            )
        } catch (ex: HttpException) {
            throw exceptionsMapper.map(ex)
        }
        // Mapping runs only after a successful call and outside the try, so mapper errors bypass
        // the exception mapper.
        return mapper.map(result)
    }

}
