package com.norravia.sellerreputation.feedback.ui

/**
 * A feedback the buyer still owes, offered on the summary page: the seller and the ad it is about.
 */
data class PendingFeedbackEntry(
    val feedbackId: String,
    val sellerId: String,
    val sellerName: String?,
    val sellerImageUrl: String?,
    val sellerShowPhoto: Boolean,
    val adId: String,
    val adCategoryId: String?,
    val adTitle: String?,
    val adPreviewImageUrl: String?
)
