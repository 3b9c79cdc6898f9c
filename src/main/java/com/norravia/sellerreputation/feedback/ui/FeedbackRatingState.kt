package com.norravia.sellerreputation.feedback.ui

import com.norravia.sellerreputation.feedback.FeedbackRating

/** The four ratings of the detailed rating page; none is chosen at first. */
data class FeedbackRatingState(
    val firstRating: FeedbackRating? = null,
    val secondRating: FeedbackRating? = null,
    val thirdRating: FeedbackRating? = null,
    val fourthRating: FeedbackRating? = null,
) {
    /** True once each of the four is chosen. */
    fun isComplete(): Boolean = listOf(firstRating, secondRating, thirdRating, fourthRating).all { it != null }
}
