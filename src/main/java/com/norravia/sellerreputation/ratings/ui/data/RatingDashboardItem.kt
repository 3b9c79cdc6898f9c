/*
 * Lists every kind of row the rating dashboard can show as one sealed hierarchy, so a when over it
 * can cover a closed set of cases; data classes compare by value, while ReviewHeader is one shared
 * object.
 */
package com.norravia.sellerreputation.ratings.ui.data

import androidx.annotation.StringRes
import com.norravia.sellerreputation.feedback.FeedbackRating
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.ui.ReviewFilter
import java.time.OffsetDateTime

sealed class RatingDashboardItem {
    data class RatingHeader(
        val rating: Rating,
        val highlightImprove: Boolean,
        val selectedFilter: ReviewFilter,
    ) : RatingDashboardItem()

    /**
     * Holds only string resource ids, not text, so the words are looked up from resources wherever
     * the row is shown.
     */
    data class RatingShutdown(
        @StringRes val text: Int,
        @StringRes val boldText: Int,
        @StringRes val oldRatingLearnMoreText: Int
    ) : RatingDashboardItem()

    data class RatingSummary(
        val rating: Rating,
        val highlightImprove: Boolean
    ) : RatingDashboardItem()

    object ReviewHeader : RatingDashboardItem()

    data class ReviewEmpty(val selectedFilter: ReviewFilter) : RatingDashboardItem()

    /**
     * Every field except rating and unread is nullable, so code that builds or shows this row must
     * cope with each one being absent.
     */
    data class Review(
        val buyerName: String?,
        val buyerPhotoUrl: String?,
        val rating: FeedbackRating,
        val date: OffsetDateTime?,
        val categoryName: String?,
        val advertBought: Boolean?,
        val feedbackText: String?,
        val unread: Boolean,
    ) : RatingDashboardItem()
}
