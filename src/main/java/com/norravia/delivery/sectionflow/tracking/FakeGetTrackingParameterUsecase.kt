/*
 * Maps every parameter to an empty key, so merged parameters collapse into one map entry.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.delivery.sectionflow.TrackingParameter

object FakeGetTrackingParameterUsecase : GetTrackingParameterUsecase {
    override fun invoke(parameter: TrackingParameter): String {
        return ""
    }
}
