/*
 * Carries editable personal-details text as one mutable state flow per field.
 */
package com.norravia.delivery.returns.model.confirmation

import kotlinx.coroutines.flow.MutableStateFlow

data class PersonalDetailsValues(
    val firstName: MutableStateFlow<String>,
    var lastName: MutableStateFlow<String>,
    var phoneNumber: MutableStateFlow<String>,
    var email: MutableStateFlow<String>,
    var personalDetailsAddressValues: PersonalDetailsAddressValues? = null
)
