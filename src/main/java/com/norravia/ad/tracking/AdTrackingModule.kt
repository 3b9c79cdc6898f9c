/*
 * Tells Hilt to build the tracker factory interface from its implementation's factory, for
 * injection anywhere in the singleton component.
 */
package com.norravia.ad.tracking

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface AdTrackingModule {

    @Binds
    fun bindRecommendedAdsTrackerFactory(
        factory: RecommendedAndMoreFromSellerAdsTrackerImpl.Factory
    ): RecommendedAndMoreFromSellerAdsTracker.Factory
}
