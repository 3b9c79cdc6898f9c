package com.norravia.sellerreputation.feedback

import android.content.Context
import android.content.Intent

/**
 * Opens the feedback collection flow (FeedbackActivity) for one seller.
 */
interface FeedbackHelper {
    fun getCollectFlowIntent(
        context: Context,
        sellerName: String?,
        sellerImageUrl: String?,
        sellerShowPhoto: Boolean,
        trackingInfo: FeedbackTrackingInfo
    ): Intent
}
