/*
 * Writes the common tracking parameters into a TrackerData.
 */
package com.norravia.delivery.returns.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.sellerId

internal fun TrackerData.standardParameters(
    touchPointPage: String? = null,
    adId: String? = null,
    sellerId: String? = null
) {
    userId()
    sellerType()
    // Only touchPointPage is skipped when null; adId and sellerId are passed even when null.
    touchPointPage?.let { touchPointPage(it) }
    adId(adId)
    sellerId(sellerId)
}
