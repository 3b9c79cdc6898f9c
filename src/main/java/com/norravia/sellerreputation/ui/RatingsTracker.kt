/*
 * Sends analytics for the seller-ratings screens through an injected Tracker. Each public method
 * maps one screen view or user action to a fixed name from the companion object. Where the method
 * receives them, it attaches a rating id, ad id, star count or tag ids inside a builder lambda.
 * Screen views go through either pageview or trackPage, and clicks go through event. The class
 * keeps no state of its own besides the tracker, so its methods may be called in any order.
 */
package com.norravia.sellerreputation.ui

import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.tracking.ratingId
import com.norravia.sellerreputation.tracking.ratingStars
import com.norravia.sellerreputation.tracking.ratingTags
import com.norravia.sellerreputation.ui.rate.RateSellerResult
import javax.inject.Inject

class RatingsTracker @Inject constructor(
    private val tracker: Tracker,
) {

    /**
     * POSITIVE and NEGATIVE share one confirmation page name, so the page name alone does not tell
     * them apart. Because this `when` is an exhaustive expression over the enum, adding a
     * RateSellerResult value will not compile until it is mapped here.
     */
    private fun mapRateSellerResultPageName(result: RateSellerResult) = when (result) {
        RateSellerResult.EXPIRED -> PAGE_RATE_SELLER_RESULT_EXPIRED
        RateSellerResult.ALREADY_SUBMITTED -> PAGE_RATE_SELLER_RESULT_ALREADY_RATED
        RateSellerResult.POSITIVE, RateSellerResult.NEGATIVE -> PAGE_RATE_SELLER_RESULT_SUCCESS
    }

    fun pageRatingsHelp() {
        tracker.pageview(PAGE_RATINGS_HELP)
    }

    fun eventHelpClick() {
        tracker.event(EVENT_RATING_HELP_CLICK)
    }

    fun eventRatingDeletedInfoClick() {
        tracker.event(EVENT_RATING_DELETED_INFO_CLICK)
    }

    /**
     * Uses trackPage rather than pageview, as the two pending-ratings pages also do.
     */
    fun pageRatingsGiven() {
        tracker.trackPage(PAGE_RATINGS_GIVEN)
    }

    fun pageRatingsReceived() {
        tracker.pageview(PAGE_RATINGS_RECEIVED)
    }

    /**
     * Sends the same ratingId payload as eventOpenDetailsClick, but under a different event name.
     */
    fun eventPendingRatingsRatingClick(ratingId: String) {
        tracker.event(EVENT_PENDING_RATINGS_RATING_CLICK) {
            ratingId(ratingId)
        }
    }

    fun eventOpenDetailsClick(id: String) {
        tracker.event(EVENT_RATING_DETAILS_CLICK) { ratingId(id) }
    }

    fun eventPendingRatingsClick() {
        tracker.event(EVENT_PENDING_RATINGS_CLICK)
    }

    fun pageRatingDetails(id: String) {
        tracker.pageview(PAGE_RATING_DETAILS) { ratingId(id) }
    }

    fun pagePendingRatingsError() {
        tracker.trackPage(PAGE_PENDING_RATINGS_ERROR)
    }

    fun pagePendingRatingsSuccess() {
        tracker.trackPage(PAGE_PENDING_RATINGS_SUCCESS)
    }

    /**
     * The ad id is nullable and is handed to the adId builder unchanged.
     */
    fun eventRateSellerClose(ratingId: String, adId: String?) {
        tracker.event(EVENT_RATE_SELLER_CLOSE) {
            ratingId(ratingId)
            adId(adId)
        }
    }

    fun pageRateSeller(ratingId: String) {
        tracker.pageview(PAGE_RATE_SELLER) { ratingId(ratingId) }
    }

    /**
     * The tag ids are forwarded as a whole list, so an empty selection still goes to ratingTags.
     */
    fun eventRateSellerSubmit(ratingId: String, adId: String?, stars: Int, tagIds: List<String>) {
        tracker.event(EVENT_RATE_SELLER_SUBMIT) {
            ratingId(ratingId)
            adId(adId)
            ratingStars(stars)
            ratingTags(tagIds)
        }
    }

    fun pageRateSellerResult(
        result: RateSellerResult,
        ratingId: String,
        selectedRating: Int?,
    ) {
        tracker.pageview(
            mapRateSellerResultPageName(result),
        ) {
            ratingId(ratingId)

            // Stars are attached only when a rating was selected. For example, EXPIRED with a null
            // selectedRating sends "ratings_expired_rating" with just the rating id.
            selectedRating?.also {
                ratingStars(it)
            }
        }
    }

    companion object {
        const val PAGE_RATINGS_HELP = "ratings_profile_info"
        const val EVENT_RATING_HELP_CLICK = "ratings_info"
        const val EVENT_RATING_DELETED_INFO_CLICK = "ratings_deleted_info"
        const val PAGE_RATINGS_GIVEN = "ratings_ratings_given_list"
        const val PAGE_RATINGS_RECEIVED = "ratings_received_list"

        const val EVENT_PENDING_RATINGS_CLICK = "ratings_requests_click"
        const val PAGE_PENDING_RATINGS_ERROR = "ratings_sellers_to_rate_error"
        const val PAGE_PENDING_RATINGS_SUCCESS = "ratings_sellers_to_rate_list"

        const val PAGE_RATE_SELLER = "ratings_product_info"
        const val EVENT_RATE_SELLER_CLOSE = "ratings_rating_close"

        /**
         * These three names are private because they are reached only through
         * mapRateSellerResultPageName.
         */
        private const val PAGE_RATE_SELLER_RESULT_SUCCESS = "ratings_submit_confirmation"
        private const val PAGE_RATE_SELLER_RESULT_EXPIRED = "ratings_expired_rating"
        private const val PAGE_RATE_SELLER_RESULT_ALREADY_RATED = "ratings_already_rated"
        const val EVENT_RATE_SELLER_SUBMIT = "ratings_submit_rating"

        const val PAGE_RATING_DETAILS = "ratings_open_rating"
        const val EVENT_RATING_DETAILS_CLICK = "ratings_open_rating_click"

        const val EVENT_PENDING_RATINGS_RATING_CLICK = "ratings_click"
    }
}
