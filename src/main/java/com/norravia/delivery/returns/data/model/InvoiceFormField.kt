/*
 * Identifies invoice address form fields; each constant serializes under its @SerialName key, not
 * its own name.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceFormField {
    @SerialName("postalCode") POST_CODE,
    @SerialName("cityName") CITY,
    @SerialName("streetName") STREET_NAME,
    /**
     * The wire key is streetNumber, though the constant is BUILDING_NUMBER.
     */
    @SerialName("streetNumber") BUILDING_NUMBER,
    @SerialName("apartmentNumber") APARTMENT_NUMBER,
    @SerialName("source") SOURCE,
}
