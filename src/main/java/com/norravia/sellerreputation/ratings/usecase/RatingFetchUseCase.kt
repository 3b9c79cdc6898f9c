/*
 * Contract for loading one user's rating in a given country and section, with errors reported
 * through the returned Result.
 */
package com.norravia.sellerreputation.ratings.usecase

import com.norravia.sellerreputation.ratings.Rating

interface RatingFetchUseCase {

    suspend fun execute(params: Params): Result<Rating>

    data class Params(
        val userId: String,
        val country: String,
        val section: RatingFetchSection
    )
}
