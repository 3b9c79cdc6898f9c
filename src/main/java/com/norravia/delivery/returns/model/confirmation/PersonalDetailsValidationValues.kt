/*
 * Groups one observable validity flag per personal-details field, each updated and collected on
 * its own.
 */
package com.norravia.delivery.returns.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

data class PersonalDetailsValidationValues(
    val isFirstNameValid: MutableStateFlow<Boolean>,
    val isLastNameValid: MutableStateFlow<Boolean>,
    val isPhoneNumberValid: MutableStateFlow<Boolean>,
    val isEmailValid: MutableStateFlow<Boolean>,
    var addressValidationValues: PersonalDetailsAddressValidationValues? = null,
)
