package com.syletia.olx.monetization.invoice.ro.model

import kotlinx.serialization.Serializable

/**
 * Serialization is delegated to InvoiceSerializer rather than generated, so adding or renaming a
 * field also requires updating that serializer.
 */
@Serializable(with = InvoiceSerializer::class)
data class Invoice(
    val type: InvoiceType,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String,
    val address: String,
    val city: String?,
    val cityId: String,
    val district: String?,
    val districtId: String?,
    val companyName: CompanyName,
    val vatNo: VatNo,
    val registrationNo: RegistrationNo,
    val validated: Boolean,
)
