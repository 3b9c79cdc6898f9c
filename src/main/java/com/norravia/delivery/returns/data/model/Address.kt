package com.norravia.delivery.returns.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An address as the returns APIs send and take it (personal details, invoices); every part may be missing. The wire
 * names are those the APIs' validation errors name (InvoiceFormField, PersonalDetailsFormField).
 */
@Serializable
data class Address(
    val postalCode: String? = null,
    val cityName: String? = null,
    val streetName: String? = null,
    val streetNumber: String? = null,
    val apartmentNumber: String? = null,
    @SerialName("source") val originalData: String? = null,
)

/**
 * Sample address for previews.
 */
val previewAddress = Address(
    postalCode = "00-001",
    cityName = "Warszawa",
    streetName = "Marszałkowska",
    streetNumber = "1",
)
