package com.norravia.myolx.impl.domain.mapper

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.myolx.impl.domain.model.MyOlxHeaderConfig
import javax.inject.Inject

class MyOlxHeaderConfigMapper @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {

    /**
     * Fixly is available only when provider info exists and the "GS-8612" flag is on.
     */
    private fun isFixlyAvailable(isFixlyEnabled: Boolean): Boolean =
        isFixlyEnabled && experimentHelper.isFeatureFlagEnabled("GS-8612")

    /**
     * A null fixlyInfo makes Fixly unavailable and unregistered; pay and wallet are always
     * enabled.
     */
    fun map(
        remainingDiscountTime: Long?,
        fixlyInfo: ProviderInfo?,
    ) = MyOlxHeaderConfig(
        isPayEnabled = true,
        isWalletAvailable = true,
        fixly = MyOlxHeaderConfig.FixlyConfig(
            isAvailable = isFixlyAvailable(isFixlyEnabled = fixlyInfo != null),
            isRegistered = fixlyInfo?.isRegistered == true
        ),
        bonusExpiryTime = remainingDiscountTime
    )
}
