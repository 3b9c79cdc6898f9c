/*
 * Fills TrackerData for the decline-return page: invoke passes the ad and seller ids to
 * safeDealStandardParameters, then sets the touch point page to "delivery_sd_report_details".
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData

internal class DeclineReturnPageTracking(
    private val adId: String,
    private val sellerId: String
) {
    suspend operator fun invoke(data: TrackerData) {
        // safeDealStandardParameters and touchPointPage are member extensions of TrackerData
        with(data) {
            data.safeDealStandardParameters(adId, sellerId)
            data.touchPointPage("delivery_sd_report_details")
        }
    }
}
