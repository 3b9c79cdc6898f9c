/*
 * Fills TrackerData for the give-up confirmation: invoke passes the ad and seller ids to
 * safeDealStandardParameters, then records the preferred outcome only when one was given.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.tracking.preferredOutcome

internal class GiveUpConfirmationTracking(
    private val adId: String,
    private val sellerId: String,
    private val outcome: Outcome?
) {
    suspend operator fun invoke(data: TrackerData) {
        with(data) {
            data.safeDealStandardParameters(adId, sellerId)
            outcome?.let { data.preferredOutcome(it) }
        }
    }
}
