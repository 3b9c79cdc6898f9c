/*
 * Holds a person's name, phone, email and address, each defaulting to null, so input may omit any
 * of them.
 */
package com.norravia.delivery.returns.data.model.fulfillment

import com.norravia.delivery.returns.data.model.Address
import kotlinx.serialization.Serializable

@Serializable
data class PersonalDetails(
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val address: Address? = null
)
