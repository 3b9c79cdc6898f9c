/*
 * Reads the configured feature flag and reduces it to Disabled, UpdateRequired or Enabled, falling
 * back to Disabled whenever the lookup or the mapping throws.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.orderrejection.domain.model.FlagControlResults

class GetOrderRejectionFlagControlUseCase(
    private val flagControl: FlagControl,
    private val featureFlag: PSFeature,
) {

    suspend operator fun invoke(): FlagControlResults {
        return runCatching { flagControl.getFeatureFlagControl(feature = featureFlag) }
            .mapCatching {
                // Disabled is checked first, so a flag that is off and also requires an upgrade
                // still yields Disabled rather than UpdateRequired.
                when {
                    !it.isEnabled -> FlagControlResults.Disabled
                    it.upgradeRequired -> FlagControlResults.UpdateRequired
                    else -> FlagControlResults.Enabled
                }
            }
            .getOrDefault(FlagControlResults.Disabled)
    }
}
