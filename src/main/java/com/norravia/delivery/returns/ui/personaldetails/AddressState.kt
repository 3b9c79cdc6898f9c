/*
 * Groups the five address inputs of the personal details form, each tracked as its own text field
 * state.
 */
package com.norravia.delivery.returns.ui.personaldetails

import com.norravia.delivery.returns.ui.model.TextFieldState

data class AddressState(
    val street: TextFieldState,
    val houseNumber: TextFieldState,
    val apartmentNumber: TextFieldState,
    val postalCode: TextFieldState,
    val city: TextFieldState
)
