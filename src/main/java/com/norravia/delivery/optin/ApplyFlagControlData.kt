/*
 * Stores settings, copies the enabled and upgrade-required flags into viewModelState, then calls
 * setupSettings.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.flagcontrol.FlagControlData
import com.norravia.delivery.optin.api.Settings
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryOptInViewModel.applyFlagControlData(
    data: FlagControlData,
    settings: Settings,
) {
    // Assigned before the state update and before setupSettings runs.
    this.settings = settings
    viewModelState.update {
        it.copy(
            isOptInEnabled = data.isEnabled,
            isUpgradeRequired = data.upgradeRequired,
        )
    }
    setupSettings()
}
