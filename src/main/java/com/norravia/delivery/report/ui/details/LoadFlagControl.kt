package com.norravia.delivery.report.ui.details

import com.norravia.common.core.android.flow.mutate
import com.norravia.delivery.flagcontrol.PSFeature

/**
 * Fetches the SafeDealClaims flag; any thrown exception becomes FlagControlFailedUpdate rather
 * than escaping this suspend function.
 */
internal suspend fun ReportDetailsViewModel.loadFlagControl() {
    runCatching { flagControl.getFeatureFlagControl(PSFeature.SafeDealClaims) }
        .onFailure { viewModelState.mutate(FlagControlFailedUpdate) }
        .onSuccess { viewModelState.mutate(FlagControlUpgradeUpdate(it)) }
}
