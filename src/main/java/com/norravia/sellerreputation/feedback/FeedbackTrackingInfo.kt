package com.norravia.sellerreputation.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the feedback flow is about (the buyer, the seller, the ad and the feedback's id) and where it started, for
 * posting and tracking.
 */
@Parcelize
data class FeedbackTrackingInfo(
    val source: String,
    val buyerId: String,
    val sellerId: String,
    val adId: String?,
    val adCategoryId: String?,
    val adTitle: String?,
    val adPreviewImageUrl: String?,
    val feedbackId: String?
) : Parcelable
