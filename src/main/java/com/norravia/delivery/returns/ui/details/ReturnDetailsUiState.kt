/*
 * Models the return-details screen as exactly one of three states: loading, a filled success, or
 * an error.
 */
package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.ui.components.ListItemState
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkState
import com.norravia.delivery.returns.ui.state.PriceDetailsState

sealed interface ReturnDetailsUiState {

    data object Loading : ReturnDetailsUiState

    /**
     * Every section's state is built together, so a Success never holds partial data.
     */
    data class Success(
        val mReturn: Return,
        val listItemState: ListItemState,
        val delivery: DeliveryState,
        val howReturnsWorkState: HowReturnsWorkState,
        val priceDetails: PriceDetailsState,
    ) : ReturnDetailsUiState

    /**
     * Error carries no data, so the cause is not passed to the screen.
     */
    data object Error : ReturnDetailsUiState
}
