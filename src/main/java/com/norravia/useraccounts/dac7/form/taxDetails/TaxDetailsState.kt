/*
 * Immutable values the tax-details section displays, defaulting to empty text and no selected
 * country.
 */
package com.norravia.useraccounts.dac7.form.taxDetails

data class TaxDetailsState(
    val countries: List<String> = emptyList(),
    val selectedCountry: String? = null,
    val tin: String = "",
    val vatNumber: String = "",
    val businessRegistrationNumber: String = ""
)
