/*
 * Serializable contact record where the name, phone and email fields must be supplied.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * If address is omitted, it defaults to an Address built from five empty strings.
 */
@Serializable
data class FulfillmentPersonalData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val address: Address = Address("", "", "", "", "")
)
