package com.syletia.olx.monetization.invoice.pl.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire shape of the Polish invoice data, read inside "data" and written as it is.
 */
@Serializable
internal data class Data(
    val type: String? = null,
    val name: String? = null,
    val address: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    @SerialName("country_code") val countryCode: String? = null,
    val nip: String? = null,
    @SerialName("want_invoice") val wantInvoice: Boolean? = null
)
