package com.norravia.sellerreputation.feedback

/**
 * Where a feedback flow started: a push's link, or the next pending feedback offered after a rating.
 */
enum class FeedbackSource(val value: String) {
    Push("push"),
    Rating("rating")
}
