/*
 * Holds each address text field as its own observable string state.
 */
package com.norravia.delivery.returns.domain.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fields are var, so whole flows can be replaced.
 */
data class PersonalDetailsAddressValues(
    var street: MutableStateFlow<String>,
    var houseNumber: MutableStateFlow<String>,
    var apartmentNumber: MutableStateFlow<String>,
    var postalCode: MutableStateFlow<String>,
    var city: MutableStateFlow<String>
)
