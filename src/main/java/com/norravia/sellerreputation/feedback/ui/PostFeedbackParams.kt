package com.norravia.sellerreputation.feedback.ui

/**
 * Who posts the feedback about whom, for which ad, and where the flow started.
 */
data class PostFeedbackParams(
    val buyerId: String,
    val sellerId: String,
    val source: String,
    val adId: String?,
    val feedbackId: String?
)
