/*
 * States of the return details screen; Success holds the return, an optional description and the
 * pay button's visibility.
 */
package com.norravia.delivery.returns.details.ui

import com.norravia.delivery.returns.model.Return

sealed interface DetailsUiState {

    object Loading : DetailsUiState

    data class Success(
        val returnItem: Return,
        val returnDescription: String?,
        val isPayForReturnButtonVisible: Boolean
    ) : DetailsUiState

    object Error : DetailsUiState
}
