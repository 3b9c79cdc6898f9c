package com.norravia.delivery.pointpicker.ui

import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.pub.TrackingFlag
import com.norravia.delivery.pointpicker.pub.TrackingSpec

/**
 * Tracks an event with optional additional parameters based on [TrackingFlag]s.
 */
fun Tracker.trackEvent(
    event: String?,
    trackingSpec: TrackingSpec,
    touchPointButton: String? = null
) {
    // A null event sends nothing at all, so the flags, extra data and touch point are never
    // evaluated.
    if (event != null) {
        event(event) {
            trackingSpec.additionalParams.forEach {
                // Only USER_ID and SELLER_TYPE add parameters; any other flag is ignored.
                when (it) {
                    TrackingFlag.USER_ID -> userId()
                    TrackingFlag.SELLER_TYPE -> sellerType()
                    else -> {}
                }
            }
            extraData(trackingSpec.trackingData)
            if (touchPointButton != null) {
                touchPointButton(touchPointButton)
            }
        }
    }
}

/**
 * Tracks a page change with page name and custom tracking data.
 */
fun Tracker.trackPage(
    page: String?,
    trackingSpec: TrackingSpec
) {
    // A null page skips tracking entirely.
    if (page != null) {
        // This resolves to the overload that takes the tracking data, not back to this extension.
        trackPage(page, trackingSpec.trackingData)
    }
}
