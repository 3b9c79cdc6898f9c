/*
 * Groups a business's name, tax, contact and address details with optional verification statuses;
 * both it and the nested Address are Serializable.
 */
package com.norravia.useraccounts.profile.data.model

import java.io.Serializable

data class BusinessDataModel(
    val name: String,
    val taxId: String? = null,
    val email: String,
    val address: Address?,
    val phone: String,
    val countryCode: String,
    val hasVat: Boolean,
    val verificationStatus: BusinessVerificationStatus? = null,
    val addressVerificationStatus: AddressVerificationStatus? = null
) : Serializable {

    /**
     * Must stay Serializable, since a non-null address is serialized as part of the outer model.
     */
    data class Address(
        val street: String,
        val number: String,
        val apartmentNumber: String? = null,
        val city: String,
        val county: String? = null,
        val zipCode: String,
        val country: String,
        val countryCode: String? = null
    ) : Serializable
}
