/*
 * Serializable invoice details whose SerialName annotations map snake_case JSON keys to camelCase
 * properties.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * companyName, nip and regon are nullable and default to null, so decoding accepts input without
 * them. The other fields are required.
 */
@Serializable
data class InvoiceChange(
    val type: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val email: String,
    val phone: String,
    @SerialName("city_id") val cityId: String,
    val address: String,
    @SerialName("company_name") val companyName: String? = null,
    val nip: String? = null,
    val regon: String? = null,
)
