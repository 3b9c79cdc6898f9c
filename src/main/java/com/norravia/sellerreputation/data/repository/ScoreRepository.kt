/*
 * Builds a seller's score model by fetching a new-style score and an optional old-style rating at
 * the same time, then merging both through the mapper. Both requests run as child coroutines of
 * one scope, so getScore returns only after both finish, and a failure in either one cancels the
 * other.
 */
package com.norravia.sellerreputation.data.repository

import com.norravia.common.network.bodyOrThrow
import com.norravia.common.network.isNoContentCode
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.data.model.ScoreModel
import com.norravia.sellerreputation.data.repository.mapper.ScoreModelMapper
import com.norravia.sellerreputation.data.source.ScoreService
import com.norravia.sellerreputation.data.source.response.ScoreResponse
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ScoreRepository @Inject internal constructor(
    private val scoreService: ScoreService,
    private val khonorService: KhonorService,
    private val mapper: ScoreModelMapper,
    @Named("BRAND_NAME") private val brandName: String,
    @Named("country_code") private val countryCode: String,
    @Named("OLD_RATING_SCORE") private val oldRatingScoreEnabled: Provider<Boolean>,
) {
    suspend fun getScore(
        userUUID: String,
        userID: String,
        section: RatingFetchSection,
    ): ScoreModel = coroutineScope {
        val newRatingDeferred: Deferred<ScoreResponse?> = async {
            // A no-content response becomes null here, so the mapper gets no new score; any other
            // response goes through bodyOrThrow, which may throw.
            scoreService.getScore(brandName, userUUID).takeUnless { response ->
                response.isNoContentCode
            }?.bodyOrThrow()
        }
        // The old rating is only fetched when the feature flag is on
        val oldRatingDeferred: Deferred<Rating?> = async {
            // The provider is read at call time, not at construction.
            if (oldRatingScoreEnabled.get()) {
                khonorService.getRating(
                    country = countryCode,
                    userId = userID,
                    section = section.stringValue
                )
            } else null
        }
        // Either result may be null, and the mapper must accept both nulls.
        mapper.map(newRatingDeferred.await(), oldRatingDeferred.await())
    }
}
