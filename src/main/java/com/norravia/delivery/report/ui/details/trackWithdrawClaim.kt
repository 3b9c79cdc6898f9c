/*
 * Records a claim withdrawal with the standard safe-deal parameters for the ad and seller.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.tracking.preferredOutcome

suspend fun TrackerData.trackWithdrawClaim(
    adId: String,
    sellerId: String,
    outcome: Outcome?
) {
    this.safeDealStandardParameters(
        adId,
        sellerId
    )
    // The preferred outcome is tracked only when one is given.
    if (outcome != null) {
        preferredOutcome(outcome = outcome)
    }
}
