/*
 * Holds the raw view-model flags and optional price details, and toScreenState reduces them to one
 * screen state.
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.returns.ui.state.PriceDetailsState

@StabilityInferred(parameters = 1)
data class ConfirmationViewModelState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val priceDetailsState: PriceDetailsState? = null,
) {
    /**
     * Error beats loading, and loading beats details: isLoading true with details set still gives
     * Loading, and no flags with null details also gives Loading.
     */
    fun toScreenState(): ConfirmationScreenState = when {
        isError -> ConfirmationScreenState.Error
        isLoading -> ConfirmationScreenState.Loading
        priceDetailsState != null -> ConfirmationScreenState.Confirmation(priceDetailsState)
        else -> ConfirmationScreenState.Loading
    }
}
