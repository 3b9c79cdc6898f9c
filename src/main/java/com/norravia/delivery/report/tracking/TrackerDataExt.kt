/*
 * Adds report-specific extra data to a TrackerData, using keys from TrackingKeys and values from
 * TrackingParams.
 */
package com.norravia.delivery.report.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.delivery.report.domain.model.Outcome

fun TrackerData.preferredOutcome(outcome: Outcome) {
    when (outcome) {
        Outcome.ESCALATE_TO_CS -> extraData(TrackingKeys.PREFERRED_OUTCOME, TrackingParams.PREFERRED_OUTCOME_CS)
        Outcome.RETURN -> extraData(TrackingKeys.PREFERRED_OUTCOME, TrackingParams.PREFERRED_OUTCOME_RETURN)
        // NONE still writes the key, with a null value.
        Outcome.NONE -> extraData(TrackingKeys.PREFERRED_OUTCOME, null)
    }
}

/**
 * Records only whether any reason was picked: 0 gives false and 3 gives true.
 */
fun TrackerData.surveyReasonsFilled(numberOfReasonsSelected: Int) {
    extraData(TrackingKeys.SURVEY_REASONS_FILLED, (numberOfReasonsSelected > 0))
}
