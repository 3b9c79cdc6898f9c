/*
 * Lists the countries on offer with the default country's code, and is Java-serializable.
 */
package com.norravia.useraccounts.data.model

import java.io.Serializable

data class AvailableCountriesModel(
    val defaultCountryCode: String,
    val countries: List<CountryModel>
) : Serializable
