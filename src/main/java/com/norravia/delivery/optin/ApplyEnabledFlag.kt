/*
 * Turns opt-in on in viewModelState when enabled is true; false never turns it back off.
 */
package com.norravia.delivery.optin

import kotlinx.coroutines.flow.update

internal suspend fun DeliveryOptInViewModel.applyEnabledFlag(
    enabled: Boolean,
) {
    if (enabled) {
        viewModelState.update {
            it.copy(
                isOptInEnabled = true,
            )
        }
    }
}
