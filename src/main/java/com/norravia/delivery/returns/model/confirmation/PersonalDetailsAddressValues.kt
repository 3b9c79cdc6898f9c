/*
 * Holds address text as one MutableStateFlow<String> per field; because the properties are var,
 * each flow itself can also be replaced.
 */
package com.norravia.delivery.returns.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

data class PersonalDetailsAddressValues(
    var street: MutableStateFlow<String>,
    var houseNumber: MutableStateFlow<String>,
    var apartmentNumber: MutableStateFlow<String>,
    var postalCode: MutableStateFlow<String>,
    var city: MutableStateFlow<String>
)
