/*
 * Holds the business address being edited as validatable strings, plus a country code and a flag
 * that isValid never checks.
 */
package com.norravia.useraccounts.profile.user.edit.business.state

import com.norravia.useraccounts.validation.ValidatableString
import java.io.Serializable

/**
 * For optional fields, a null value gives null?.isValid as null, and null != false is true, so
 * only a present invalid value fails.
 */
data class EditUserBusinessDataAddressState(
    val street: ValidatableString,
    val streetNumber: ValidatableString,
    val apartmentNumber: ValidatableString?,
    val zipCode: ValidatableString,
    val city: ValidatableString,
    val county: ValidatableString?,
    val country: ValidatableString,
    val countryCode: String?,
    val countryEnabled: Boolean
) : Serializable {
    // Optional fields that are absent count as valid
    val isValid: Boolean
        get() = street.isValid && streetNumber.isValid && apartmentNumber?.isValid != false && zipCode.isValid && city.isValid && county?.isValid != false && country.isValid
}
