/*
 * Holds decoded address parts for a seller; each field defaults to null, so missing keys still
 * decode.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class SellerDetailsAddress(
    val streetName: String? = null,
    val apartmentNumber: String? = null,
    val buildingNumber: String? = null,
    val city: String? = null,
    val county: String? = null,
    val zipCode: String? = null
)
