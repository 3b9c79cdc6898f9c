/*
 * Holds observable validity flags for the name, phone and email fields.
 */
package com.norravia.delivery.returns.domain.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Address flags start as null unless given and can be attached later.
 */
data class PersonalDetailsValidationValues(
    val isFirstNameValid: MutableStateFlow<Boolean>,
    val isLastNameValid: MutableStateFlow<Boolean>,
    val isPhoneNumberValid: MutableStateFlow<Boolean>,
    val isEmailValid: MutableStateFlow<Boolean>,
    var addressValidationValues: PersonalDetailsAddressValidationValues? = null
)
