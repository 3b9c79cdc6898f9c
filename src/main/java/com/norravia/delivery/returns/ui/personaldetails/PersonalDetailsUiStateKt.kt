/*
 * Provides one fixed personal details state in which every contact field and the whole address are
 * filled with placeholder text, for use as ready-made sample data.
 */
@file:JvmName("PersonalDetailsUiStateKt")

package com.norravia.delivery.returns.ui.personaldetails

import com.norravia.delivery.returns.ui.model.TextFieldState

/**
 * Every field here uses the Filled variant, and the address is present rather than null, so no
 * part of this sample is left empty.
 */
@get:Suppress("MagicNumber")
val previewPersonalDetailsUiState: PersonalDetailsUiState.Success = PersonalDetailsUiState.Success(
    fulfillmentId = "fulfillmentId",
    dialingCode = "+48",
    firstName=TextFieldState.Filled("firstName"),
    lastName=TextFieldState.Filled("lastName"),
    email=TextFieldState.Filled("email"),
    phoneNumber = TextFieldState.Filled("123456"),
    addressState = AddressState(
        street = TextFieldState.Filled("street"),
        houseNumber = TextFieldState.Filled("3"),
        apartmentNumber = TextFieldState.Filled("2"),
        postalCode = TextFieldState.Filled("1234-123"),
        city = TextFieldState.Filled("city"),
    )
)
