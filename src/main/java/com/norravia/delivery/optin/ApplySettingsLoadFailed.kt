/*
 * After a failed settings load, marks the flow as not backend-driven and sets loadFailed.
 */
package com.norravia.delivery.optin

import kotlinx.coroutines.flow.update

internal suspend fun DeliveryOptInViewModel.applySettingsLoadFailed() {
    viewModelState.update {
        it.copy(
            isFlowBackendDriven = false,
        )
    }
    loadFailed = true
}
