/*
 * Holds the six address fields of the form section as read-only strings.
 */
package com.norravia.useraccounts.dac7.form.address

data class AddressSectionState(
    val country: String,
    val street: String,
    val houseNumber: String,
    val apartmentNumber: String,
    val city: String,
    val postalCode: String,
)
