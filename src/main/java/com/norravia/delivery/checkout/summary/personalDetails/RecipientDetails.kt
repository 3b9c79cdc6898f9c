/*
 * Holds a recipient's contact details, where name, email, phone and city are required and every
 * address part is optional, defaulting to null.
 */
package com.norravia.delivery.checkout.summary.personalDetails

data class RecipientDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val city: String,
    val address: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val apartmentNumber: String? = null,
    val postalCode: String? = null,
    val county: String? = null,
)
