/*
 * Holds a person's saved address and contact details as a serializable value.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any key.
 */
@Serializable
data class ConsentedSavedAddress(
    val firstName: String? = null,
    val lastName: String? = null,
    val postCode: String? = null,
    val city: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val companyName: String? = null,
    val streetName: String? = null,
    val streetNumber: String? = null,
    val apartmentNumber: String? = null
)
