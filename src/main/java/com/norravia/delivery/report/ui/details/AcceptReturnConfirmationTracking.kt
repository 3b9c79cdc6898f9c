/*
 * Records only the standard safe-deal parameters for the ad and seller when the return is
 * accepted.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData

internal suspend fun TrackerData.acceptReturnConfirmationTracking(adId: String, sellerId: String) {
    safeDealStandardParameters(adId, sellerId)
}
