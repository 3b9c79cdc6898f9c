package com.norravia.homefeed.domain.tracking

/**
 * The home feed's carousels; each is tracked once, under its own event, when it first shows.
 */
enum class HomeCarousel(val trackingKey: String) {
    LAST_SEARCH("carousel_last_search_viewed"),
    DAILY_DEALS("carousel_daily_deals_viewed"),
    LAST_SEEN("carousel_last_seen_viewed"),
    OBSERVED("carousel_observed_viewed"),
}
