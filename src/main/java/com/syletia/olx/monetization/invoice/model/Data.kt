/*
 * Serializable model of the decoded payload: a default string plus the list of country code and
 * name entries.
 */
package com.syletia.olx.monetization.invoice.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Data(
    val default: String,
    val countries: List<CountryResponse>
) {
    @Serializable
    internal data class CountryResponse(
        val code: String,
        val name: String
    )
}
