/*
 * Names the invoice address form fields; kotlinx serialization reads and writes each constant by
 * its SerialName, so the JSON keys differ from the constant names.
 */
package com.norravia.delivery.returns.invoice.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class InvoiceFormField {

    @SerialName("postalCode")
    POST_CODE,

    @SerialName("cityName")
    CITY,

    @SerialName("streetName")
    STREET_NAME,

    @SerialName("streetNumber")
    BUILDING_NUMBER,

    @SerialName("apartmentNumber")
    APARTMENT_NUMBER,

    @SerialName("source")
    SOURCE
}
