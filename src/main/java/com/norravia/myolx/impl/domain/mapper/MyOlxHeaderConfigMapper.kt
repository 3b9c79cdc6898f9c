/*
 * Builds the My OLX header configuration: posting an ad and buying packages are always on, while
 * Fixly availability depends on provider info and a feature flag.
 */
package com.norravia.myolx.impl.domain.mapper

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.myolx.impl.domain.model.MyOlxHeaderConfig
import javax.inject.Inject

class MyOlxHeaderConfigMapper @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {

    /**
     * Both conditions must hold; when provider info is missing, the short-circuit skips the
     * feature-flag check entirely.
     */
    private fun isFixlyAvailable(isFixlyEnabled: Boolean): Boolean =
        isFixlyEnabled && experimentHelper.isFeatureFlagEnabled("GS-8612")

    /**
     * A null fixlyInfo makes Fixly unavailable and unregistered; posting and buying packages are
     * always offered.
     */
    fun map(
        remainingDiscountTime: Long?,
        fixlyInfo: ProviderInfo?,
    ) = MyOlxHeaderConfig(
        postAdAvailable = true,
        buyPackageAvailable = true,
        fixlyConfig = MyOlxHeaderConfig.FixlyConfig(
            available = isFixlyAvailable(isFixlyEnabled = fixlyInfo != null),
            isProviderUserRegistered = fixlyInfo?.isRegistered == true
        ),
        remainingDiscountTime = remainingDiscountTime
    )
}
