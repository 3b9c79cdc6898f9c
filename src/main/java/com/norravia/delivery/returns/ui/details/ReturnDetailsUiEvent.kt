/*
 * A return-details screen event: paying for a return with a given Payment.
 */
package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.data.model.Payment

sealed interface ReturnDetailsUiEvent {

    data class PayForTheReturn(val payment: Payment) : ReturnDetailsUiEvent
}
