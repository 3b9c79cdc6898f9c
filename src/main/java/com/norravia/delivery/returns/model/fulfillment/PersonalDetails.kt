/*
 * Serializable contact details and address; every field defaults to null, so any of them may be
 * left out when decoding.
 */
package com.norravia.delivery.returns.model.fulfillment

import com.norravia.delivery.returns.model.Address
import kotlinx.serialization.Serializable

@Serializable
data class PersonalDetails(
     val firstName: String? = null,
     val lastName : String? = null,
     val phoneNumber : String? = null,
     val email: String?  = null,
     val address : Address? = null
)
