package com.norravia.sellerreputation.ratings.sunset

import com.norravia.common.core.helpers.ExperimentHelper
import javax.inject.Inject

/**
 * Reads the shutdown phase of the old rating from its experiment: the variant names the phase
 * ("b" one, "c" two, "d" three); the control variant or no variant means no shutdown is running.
 */
class OldRatingSunsetPhaseFactory @Inject constructor(
    private val experimentHelper: ExperimentHelper,
) {
    fun provideSunsetPhase(): OldRatingSunsetPhase? =
        when (experimentHelper.getRawExperimentVariant(OLD_RATING_SUNSET_EXPERIMENT).lowercase()) {
            "b" -> OldRatingSunsetPhase.ONE
            "c" -> OldRatingSunsetPhase.TWO
            "d" -> OldRatingSunsetPhase.THREE
            else -> null
        }

    private companion object {
        const val OLD_RATING_SUNSET_EXPERIMENT = "RM-1009"
    }
}
