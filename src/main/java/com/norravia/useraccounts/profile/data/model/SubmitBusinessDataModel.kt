/*
 * Holds business details whose top-level fields all default to null; the class and its nested
 * Address are both Serializable, so the address serializes along with it.
 */
package com.norravia.useraccounts.profile.data.model

import java.io.Serializable

data class SubmitBusinessDataModel(
    val name: String? = null,
    val taxId: String? = null,
    val email: String? = null,
    val address: Address? = null,
    val phone: String? = null,
    val countryCode: String? = null
) : Serializable {
    /**
     * Street, number, city, county and zipCode must be given; the other fields default to null.
     */
    data class Address(
        val street: String,
        val number: String,
        val apartmentNumber: String? = null,
        val city: String,
        val county: String,
        val zipCode: String,
        val country: String? = null,
        val countryCode: String? = null
    ) : Serializable
}
