/*
 * Models the personal details screen as either loading or loaded, where the loaded state holds
 * contact fields as text field states.
 */
package com.norravia.delivery.returns.ui.personaldetails

import com.norravia.delivery.returns.ui.model.TextFieldState

sealed interface PersonalDetailsUiState {

    /**
     * The nullable addressState lets a loaded state carry no address at all.
     */
    data class Success(
        val fulfillmentId: String,
        val dialingCode: String,
        val firstName: TextFieldState,
        val lastName: TextFieldState,
        val email: TextFieldState,
        val phoneNumber: TextFieldState,
        val addressState: AddressState?,
    ) : PersonalDetailsUiState

    object Loading : PersonalDetailsUiState
}
