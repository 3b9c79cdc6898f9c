package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * An address as the returns APIs send and take it (personal details, invoices); every part may be missing.
 */
@Serializable
data class Address(
    val postalCode: String? = null,
    val cityName: String? = null,
    val streetName: String? = null,
    val streetNumber: String? = null,
    val apartmentNumber: String? = null,
    val originalData: String? = null,
)
