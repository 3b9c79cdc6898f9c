/*
 * Public countries model whose encoding and decoding go through InvoicingCountriesSerializer
 * instead of a generated serializer.
 */
package com.syletia.olx.monetization.invoice.model

import kotlinx.serialization.Serializable

@Serializable(with = InvoicingCountriesSerializer::class)
data class InvoicingCountries(
    val default: String,
    val countries: List<Country>
)
