/*
 * Injectable FeedbackHelper implementation that builds the feedback collection Intent by
 * delegating to FeedbackActivity.
 */
package com.norravia.sellerreputation.feedback

import android.content.Context
import android.content.Intent

import com.norravia.sellerreputation.feedback.ui.FeedbackActivity

import javax.inject.Inject

internal class FeedbackHelperImpl @Inject constructor() : FeedbackHelper {
    /**
     * Passes every argument unchanged to FeedbackActivity.createIntent, so the Intent's contents
     * are decided there.
     */
    override fun getCollectFlowIntent(
        context: Context,
        sellerName: String?,
        sellerImageUrl: String?,
        sellerShowPhoto: Boolean,
        trackingInfo: FeedbackTrackingInfo
    ): Intent = FeedbackActivity.createIntent(
        context,
        sellerName,
        sellerImageUrl,
        sellerShowPhoto,
        trackingInfo
    )
}
