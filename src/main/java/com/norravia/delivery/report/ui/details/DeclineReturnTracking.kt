/*
 * Fills TrackerData for declining a return; invoke only passes the ad and seller ids to
 * safeDealStandardParameters.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData

internal class DeclineReturnTracking(
    private val adId: String,
    private val sellerId: String
) {
    suspend operator fun invoke(data: TrackerData) {
        with(data) {
            data.safeDealStandardParameters(adId, sellerId)
        }
    }
}
