package com.norravia.sellerreputation.tracking

import com.norravia.sellerreputation.ratings.Rating
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the ratings' tracking reads across screens: the ads whose seller rating was seen in this run, and the
 * seller rating of a user for a section.
 */
@Singleton
class RatingTrackingHelper @Inject constructor() {

    private val viewedAds = ConcurrentHashMap.newKeySet<String>()

    /** No seller rating is kept for tracking in this build: the tracked events carry no score. */
    @Suppress("UNUSED_PARAMETER")
    fun getSellerRating(userId: String, section: String): Rating? = null

    fun isRatingViewed(adId: String): Boolean = adId in viewedAds

    fun setRatingViewed(adId: String) {
        viewedAds += adId
    }

    fun resetRatingViewed(adId: String) {
        viewedAds -= adId
    }
}
