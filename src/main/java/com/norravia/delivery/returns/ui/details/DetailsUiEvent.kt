/*
 * Events raised by the return details screen.
 */
package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.data.model.Payment

sealed interface DetailsUiEvent{
    /**
     * Carries the payment for the return.
     */
    data class PayForTheReturn(val payment: Payment): DetailsUiEvent
}
