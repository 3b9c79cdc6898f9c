/*
 * Fills TrackerData for giving up: safeDealStandardParameters receives the ad and seller ids
 * first.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.tracking.preferredOutcome

internal class GiveUpTracking(
    private val adId: String,
    private val sellerId: String,
    private val outcome: Outcome?
) {
    suspend operator fun invoke(data: TrackerData) {
        with(data) {
            data.safeDealStandardParameters(adId, sellerId)
            // When outcome is null this is skipped, so no preferred outcome gets written.
            outcome?.let { data.preferredOutcome(it) }
        }
    }
}
