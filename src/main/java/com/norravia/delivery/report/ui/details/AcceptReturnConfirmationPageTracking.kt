/*
 * Records accept-return confirmation page tracking: standard safe-deal parameters first, then the
 * report-details touch point.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData

internal suspend fun TrackerData.acceptReturnConfirmationPageTracking(
    adId: String,
    sellerId: String
) {
    safeDealStandardParameters(adId, sellerId)
    touchPointPage("delivery_sd_report_details")
}
