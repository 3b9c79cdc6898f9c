/*
 * Groups one MutableStateFlow<Boolean> validity flag per address field, so each flag can be
 * updated and observed on its own.
 */
package com.norravia.delivery.returns.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

data class PersonalDetailsAddressValidationValues(
    val isStreetValid: MutableStateFlow<Boolean>,
    val isHouseNumberValid: MutableStateFlow<Boolean>,
    val isApartmentNumberValid: MutableStateFlow<Boolean>,
    val isPostalCodeValid: MutableStateFlow<Boolean>,
    val isCityValid: MutableStateFlow<Boolean>
)
