/*
 * Adds the shared tracking parameters to a TrackerData in one call.
 */
package com.norravia.delivery.report.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.sellerId

internal fun TrackerData.standardParameters(
    touchPointPage: String? = null,
    adId: String? = null,
    sellerId: String? = null,
) {
    userId()
    sellerType()
    // These three take the caller's values, which are null when omitted.
    touchPointPage(touchPointPage)
    adId(adId)
    sellerId(sellerId)
}
