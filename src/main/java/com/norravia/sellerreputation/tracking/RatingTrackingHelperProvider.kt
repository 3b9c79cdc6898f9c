package com.norravia.sellerreputation.tracking

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The application graph's rating tracking helper, for the tracker extensions that only hold a context. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RatingTrackingHelperProvider {
    val ratingTrackingHelper: RatingTrackingHelper
}
