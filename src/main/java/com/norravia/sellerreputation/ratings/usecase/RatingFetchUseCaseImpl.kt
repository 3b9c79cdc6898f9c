/*
 * Implements RatingFetchUseCase by passing the params' country, user and section string to
 * KhonorService.getRating, wrapping any thrown exception in a failed Result.
 */
package com.norravia.sellerreputation.ratings.usecase

import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.ratings.Rating
import javax.inject.Inject

class RatingFetchUseCaseImpl @Inject internal constructor(
    private val restApi: KhonorService
) : RatingFetchUseCase {

    /**
     * The section is sent as its stringValue rather than as the object itself.
     */
    override suspend fun execute(params: RatingFetchUseCase.Params): Result<Rating> {
        return runCatching {
            // The brand is left at the service's default.
            restApi.getRating(
                country = params.country,
                userId = params.userId,
                section = params.section.stringValue
            )
        }
    }
}
