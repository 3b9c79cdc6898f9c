/*
 * Requests one page of a user's reviews through KhonorService, chosen by country, brand, a
 * ReviewFilter and an offset/limit window, returning a Result that holds any thrown exception.
 */
package com.norravia.sellerreputation.ratings.usecase

import com.norravia.common.util.Mockable
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.ratings.ui.ReviewFilter
import com.norravia.sellerreputation.reviews.Reviews
import javax.inject.Inject

@Mockable
class ReviewsFetchUseCase @Inject internal constructor(
    private val restApi: KhonorService
) {

    suspend fun execute(params: Params): Result<Reviews> {
        // The filter name is lowercased to form ratingType, so a name POSITIVE is sent as
        // positive.
        val filterValue = params.filter.name.lowercase()
        return runCatching {
            restApi.getReviews(
                brand = params.brand,
                country = params.country,
                userId = params.userId,
                offset = params.offset,
                limit = params.limit,
                ratingType = filterValue
            )
        }
    }

    /**
     * Offset and limit pass through unchecked.
     */
    data class Params(
        val country: String,
        val userId: String,
        val filter: ReviewFilter,
        val offset: Int,
        val limit: Int,
        val brand: String = "olx"
    )
}
