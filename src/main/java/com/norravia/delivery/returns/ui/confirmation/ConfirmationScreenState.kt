/*
 * Closed set of confirmation screen states: Confirmation carries price details, while Loading and
 * Error carry nothing, so a when over them needs no else branch.
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.returns.ui.state.PriceDetailsState

sealed interface ConfirmationScreenState {

    @StabilityInferred(parameters = 1)
    data class Confirmation(val priceDetailsState: PriceDetailsState) : ConfirmationScreenState

    @StabilityInferred(parameters = 1)
    data object Loading : ConfirmationScreenState

    @StabilityInferred(parameters = 1)
    data object Error : ConfirmationScreenState
}
