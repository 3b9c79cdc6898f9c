/*
 * Fetches rating counters for the configured brand from the ratings service and maps them to the
 * domain model, but only while the new rating system flag is on.
 */
package com.norravia.sellerreputation.data.repository

import com.norravia.sellerreputation.data.repository.mapper.RatingCountersMapper
import com.norravia.sellerreputation.data.source.RatingsService
import com.norravia.sellerreputation.domain.model.RatingCounters
import com.norravia.sellerreputation.domain.repository.RatingCountersRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class AppRatingCountersRepository @Inject internal constructor(
    @Named("NEW_RATING_SYSTEM_ENABLED") private val newRatingSystemEnabled: Provider<Boolean>,
    @Named("BRAND_NAME") private val brandName: String,
    private val ratingService: RatingsService,
    private val mapper: RatingCountersMapper,
) : RatingCountersRepository {
    override suspend fun getCounters(): RatingCounters? {
        // The Provider is queried on every call rather than once at construction; false returns
        // null without any network request.
        return if (!newRatingSystemEnabled.get()) {
            null
        } else {
            mapper.map(ratingService.getRatingCounters(brandName))
        }
    }
}
