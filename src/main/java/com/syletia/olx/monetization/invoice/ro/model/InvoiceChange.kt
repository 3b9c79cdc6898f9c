/*
 * Models invoice billing details as a serializable record whose JSON keys follow the SerialName
 * annotations, so firstName is read and written as first_name.
 */
package com.syletia.olx.monetization.invoice.ro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only districtId, companyName, nip and regon have null defaults, so only they may be missing from
 * input; decoding fails if any other field is absent.
 */
@Serializable
data class InvoiceChange(
    val type: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val email: String,
    val phone: String,
    @SerialName("city_id") val cityId: String,
    @SerialName("district_id") val districtId: String? = null,
    val address: String,
    @SerialName("company_name") val companyName: String? = null,
    val nip: String? = null,
    val regon: String? = null
)
