/*
 * Holds a person's name, company, phone, email and nested address as a serializable payload for a
 * personal-details validation request.
 */
package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class PersonalDetailsValidationRequest(
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val phoneNumber: String,
    val address: Address,
    val email: String,
) {
    /**
     * Here only cityName is non-null, so callers may leave any other address field null; every
     * top-level field is required.
     */
    @Serializable
    data class Address(
        val streetName: String?,
        val countyName: String?,
        val cityName: String,
        val streetNumber: String?,
        val postalCode: String?,
        val apartmentNumber: String?,
        val addressLine: String?,
    )
}
