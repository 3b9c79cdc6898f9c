/*
 * Holds one observable validity flag per address field, each updatable and collectable on its own.
 */
package com.norravia.delivery.returns.domain.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A copy() shares these same flow instances with the original.
 */
data class PersonalDetailsAddressValidationValues(
    val isStreetValid: MutableStateFlow<Boolean>,
    val isHouseNumberValid: MutableStateFlow<Boolean>,
    val isApartmentNumberValid: MutableStateFlow<Boolean>,
    val isPostalCodeValid: MutableStateFlow<Boolean>,
    val isCityValid: MutableStateFlow<Boolean>
)
