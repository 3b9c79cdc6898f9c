/*
 * Builds the UI state stream by converting each viewModelState value with toUiState.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.models.OptInUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public fun DeliveryOptInViewModel.optInUiStateFlow(): Flow<OptInUiState> {
    return viewModelState.map {
        it.toUiState()
    }
}
