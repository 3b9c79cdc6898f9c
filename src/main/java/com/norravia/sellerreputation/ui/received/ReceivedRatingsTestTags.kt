/*
 * Test tag strings for the received ratings screen: fixed tags for single elements and builder
 * functions for repeated rows.
 */
package com.norravia.sellerreputation.ui.received

object ReceivedRatingsTestTags {
    const val DELETED_TOOLTIP = "DELETED_TOOLTIP"
    const val DELETED_COUNT = "DELETED_COUNT"
    const val SCORE = "SCORE"
    const val RATINGS_COUNT = "RATINGS_COUNT"

    const val TAG_DISTRIBUTION = "TAG_DISTRIBUTION"

    /**
     * Gives one tag per rating value, so rating 5 becomes RATING_DISTRIBUTION_TEXT_5.
     */
    fun createRatingDistributionTextTag(rating: Int) = "RATING_DISTRIBUTION_TEXT_$rating"

    const val LIST_VIEW = "RECEIVED_LIST_VIEW"
    /**
     * Built from the list position, so the first item is ITEM_0 and tags follow position rather
     * than which rating is shown.
     */
    fun createItemTag(index: Int) = "ITEM_$index"

    const val RATING_UUID = "RATING_UUID"
    const val RATING_DATE = "RATING_DATE"
    const val BUYER_NAME = "BUYER_NAME"
    const val STARS = "STARS"
}
