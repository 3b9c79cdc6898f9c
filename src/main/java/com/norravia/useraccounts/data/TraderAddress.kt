package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

/**
 * One address of a trader; type is "business" for the business address.
 */
@Serializable
data class TraderAddress(
    val street: String? = null,
    val number: String? = null,
    val apartmentNumber: String? = null,
    val city: String? = null,
    val county: String? = null,
    val region: String? = null,
    val zipCode: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val type: String? = null,
) : java.io.Serializable {

    val addressType: String? get() = type
}
