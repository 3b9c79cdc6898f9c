/*
 * Records give-up-payout confirmation tracking: standard safe-deal parameters first, then the
 * preferred outcome.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.tracking.preferredOutcome

internal suspend fun TrackerData.confirmGiveUpPayoutTracking(
    adId: String,
    sellerId: String,
    outcome: Outcome?
) {
    safeDealStandardParameters(adId, sellerId)
    // A null outcome skips this step, leaving only the standard parameters.
    outcome?.let { preferredOutcome(it) }
}
