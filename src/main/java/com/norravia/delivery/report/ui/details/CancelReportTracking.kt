/*
 * Fills TrackerData for cancelling a report: invoke passes the ad and seller ids to
 * safeDealStandardParameters, then adds the preferred outcome.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.tracking.preferredOutcome

internal class CancelReportTracking(
    private val adId: String,
    private val sellerId: String,
    private val outcome: Outcome?
) {
    suspend operator fun invoke(data: TrackerData) {
        // safeDealStandardParameters is a member extension of TrackerData
        with(data) {
            data.safeDealStandardParameters(adId, sellerId)
            // A null outcome skips this call, so no preferred outcome is recorded.
            outcome?.let { data.preferredOutcome(it) }
        }
    }
}
