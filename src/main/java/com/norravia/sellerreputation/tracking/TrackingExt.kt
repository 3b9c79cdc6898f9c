/*
 * Extension functions on TrackerData that write rating details into its data map under fixed keys.
 * Functions that need a rating lookup get a RatingTrackingHelper from a Hilt entry point on every
 * call, using the tracker's own context. rating(userId, section) fetches the seller's Rating and
 * then hands it to rating(Rating?), which decides what to write.
 */
package com.norravia.sellerreputation.tracking

import android.content.Context
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.asTrackerData
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingLevel
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import dagger.hilt.EntryPoints

private const val KEY_SELLER_SCORE = "seller_score"

private const val KEY_HAS_SCORE = "has_score"

private const val KEY_ACHIEVEMENT_NAME = "achievement"

private const val KEY_RATING_ID = "rating_id"

private const val KEY_RATING_VIEWED = "rating_viewed"

private const val KEY_RATING_STARS = "rating_stars"

private const val KEY_RATING_TAGS = "rating_tags"

const val EVENT_RATING_VIEWED = "rating_viewed"

/**
 * Section string for the ad page, taken from RatingFetchSection so it can be passed as the section
 * of rating(userId, section).
 */
val RATING_SECTION_AD_PAGE: String = RatingFetchSection.AdPage.stringValue

fun TrackerData.achievement(achievement: String) {
    data[KEY_ACHIEVEMENT_NAME] = achievement
}

/**
 * Resolves the entry point from the application context, so the helper comes from the
 * application-level component whatever context the tracker holds.
 */
private fun getRatingTrackingHelper(context: Context): RatingTrackingHelper {
    val applicationContext = context.applicationContext
    return EntryPoints.get(
        applicationContext,
        RatingTrackingHelperProvider::class.java
    ).ratingTrackingHelper
}

/**
 * If the fetched rating is null, the overload below writes nothing.
 */
fun TrackerData.rating(userId: String, section: String) {
    rating(getRatingTrackingHelper(context).getSellerRating(userId = userId, section = section))
}

fun TrackerData.ratingId(ratingId: String) {
    data[KEY_RATING_ID] = ratingId
}

fun TrackerData.ratingStars(stars: Int) {
    data[KEY_RATING_STARS] = stars
}

fun TrackerData.ratingTags(tagIds: List<String>) {
    data[KEY_RATING_TAGS] = tagIds.asTrackerData()
}

/**
 * Stores the viewed flag as 1 or 0 rather than as a Boolean.
 */
fun TrackerData.ratingViewed(adId: String) {
    val ratingTrackingHelper = getRatingTrackingHelper(context)
    val isRatingViewed = ratingTrackingHelper.isRatingViewed(adId = adId)
    data[KEY_RATING_VIEWED] = if (isRatingViewed) 1 else 0
}

/**
 * A null rating leaves the data untouched. Level None writes has_score 0 and omits seller_score.
 * Any other level writes has_score 1 plus the achieved score.
 */
fun TrackerData.rating(rating: Rating?) {
    rating?.let {
        if (rating.level != RatingLevel.None) {
            data[KEY_HAS_SCORE] = 1
            data[KEY_SELLER_SCORE] = rating.achievedScore
        } else {
            data[KEY_HAS_SCORE] = 0
        }
    }
}
