/*
 * Holds a customer's invoice details, all optional, and uses a custom serializer that unwraps them
 * from a response and writes them flat.
 */
package com.syletia.olx.monetization.invoice.pl.model

import kotlinx.serialization.Serializable

@Serializable(with = InvoiceSerializer::class)
data class Invoice(
    val type: InvoiceType? = null,
    val name: String? = null,
    val address: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val nip: String? = null,
    val wantInvoice: Boolean = false
)
