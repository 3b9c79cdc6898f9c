/*
 * Groups one FieldRequirement for each of six address parts, decoded from response data with
 * kotlinx.serialization.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any of the six keys is missing.
 */
@Serializable
data class AddressSpec(
    val streetName: FieldRequirement,
    val cityName: FieldRequirement,
    val streetNumber: FieldRequirement,
    val postalCode: FieldRequirement,
    val county: FieldRequirement,
    val apartmentNumber: FieldRequirement
)
