/*
 * Actions from the return details screen; paying carries the Payment involved.
 */
package com.norravia.delivery.returns.details.ui

import com.norravia.delivery.returns.data.model.Payment

sealed interface DetailsUiEvent {

    data class PayForTheReturn(val payment: Payment) : DetailsUiEvent

}
