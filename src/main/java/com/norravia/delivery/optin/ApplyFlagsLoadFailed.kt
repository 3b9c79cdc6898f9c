/*
 * After a failed flag load, turns opt-in off in viewModelState and sets loadFailed.
 */
package com.norravia.delivery.optin

import kotlinx.coroutines.flow.update

internal suspend fun DeliveryOptInViewModel.applyFlagsLoadFailed() {
    viewModelState.update {
        it.copy(
            isOptInEnabled = false,
        )
    }
    loadFailed = true
}
