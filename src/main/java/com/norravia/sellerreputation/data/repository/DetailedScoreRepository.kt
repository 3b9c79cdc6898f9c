/*
 * Builds a detailed score by fetching a new-system score and an old-system rating concurrently and
 * handing both to a mapper. The new score comes from the caller's own endpoint when no user UUID
 * is given, otherwise from that user's; the old rating is fetched only when its flag is on and a
 * user ID exists.
 */
package com.norravia.sellerreputation.data.repository

import com.norravia.common.core.Country
import com.norravia.common.network.bodyOrThrow
import com.norravia.common.network.isNoContentCode
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.data.model.DetailedScoreModel
import com.norravia.sellerreputation.data.repository.mapper.DetailedScoreModelMapper
import com.norravia.sellerreputation.data.source.ScoreService
import com.norravia.sellerreputation.data.source.response.ScoreDetailsResponse
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

class DetailedScoreRepository @Inject internal constructor(
    private val scoreService: ScoreService,
    private val khonorService: KhonorService,
    private val mapper: DetailedScoreModelMapper,
    @Named("BRAND_NAME") private val brandName: String,
    private val country: Country,
    @Named("OLD_RATING_SCORE") private val oldRatingScoreEnabled: Provider<Boolean>
) {

    /**
     * deletedRatingVisible reaches only the own-score request; the lookup by UUID does not pass it
     * on.
     */
    private suspend fun getScore(userUUID: String?, deletedRatingVisible: Boolean): Response<ScoreDetailsResponse> {
        return if (userUUID == null) {
            scoreService.getMyScoreDetails(brandName, deletedRatingVisible)
        } else {
            scoreService.getScoreDetails(brandName, userUUID)
        }
    }

    suspend fun getScoreDetails(
        userUUID: String?,
        userID: String?,
        deletedRatingVisible: Boolean
    ): DetailedScoreModel = coroutineScope {
        // Both async blocks run concurrently inside coroutineScope, so a failure in either cancels
        // the other and is rethrown from getScoreDetails.
        val newRating = async {
            val result = getScore(userUUID, deletedRatingVisible)
            // A "no content" response means there is no score yet
            if (result.isNoContentCode) null else result.bodyOrThrow()
        }
        val oldRating = async {
            if (oldRatingScoreEnabled.get()) {
                userID?.let {
                    khonorService.getRating(
                        country = country.code,
                        userId = it,
                        section = RATING_FETCH_SECTION
                    )
                }
            } else {
                null
            }
        }
        // Either argument may be null: the new score when the server answered with no content, the
        // old rating when disabled or userID is null.
        mapper.map(newRating.await(), oldRating.await(), deletedRatingVisible)
    }

    companion object {
        private const val RATING_FETCH_SECTION = "receivedRatings"
    }
}
