/*
 * States of the return details screen, as a closed set: loading, error or loaded.
 */
package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.data.model.Return

sealed interface DetailsUiState {
    object Loading : DetailsUiState
    object Error : DetailsUiState
    /**
     * Only state that holds data, including whether the pay-for-return button is shown.
     */
    data class Success(
        val returnItem: Return,
        val returnDescription: String?,
        val isPayForReturnButtonVisible: Boolean,
    ) : DetailsUiState
}
