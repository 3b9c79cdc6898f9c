/*
 * Fetches rating categories for a brand and country through KhonorService, returning a Result in
 * which any thrown exception becomes a failure.
 */
package com.norravia.sellerreputation.ratings.usecase

import com.norravia.common.util.Mockable
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.ratings.RatingCategoryData
import javax.inject.Inject

@Mockable
class RatingCategoriesUseCase @Inject internal constructor(
    private val restApi: KhonorService
) {

    suspend fun execute(params: Params): Result<RatingCategoryData> {
        return runCatching {
            // Brand precedes country here, the reverse of their order in Params.
            restApi.getRatingCategories(params.brand, params.country)
        }
    }

    data class Params(val country: String, val brand: String = "olx")
}
