/*
 * Records cancel-report confirmation tracking: standard safe-deal parameters first, then the
 * preferred outcome.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.tracking.preferredOutcome

internal suspend fun TrackerData.cancelReportConfirmationTracking(
    adId: String,
    sellerId: String,
    outcome: Outcome?
) {
    safeDealStandardParameters(adId, sellerId)
    // With a null outcome the preferred-outcome step is skipped, so only the standard parameters
    // are recorded.
    outcome?.let { preferredOutcome(it) }
}
