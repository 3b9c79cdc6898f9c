/*
 * Converts the trader API's country list into an AvailableCountriesModel, copying each country's
 * fields and flagging VAT per country.
 */
package com.norravia.useraccounts.data.repository.mapper

import com.norravia.useraccounts.data.TraderCountry
import com.norravia.useraccounts.data.model.AvailableCountriesModel
import com.norravia.useraccounts.data.model.CountryModel
import javax.inject.Inject
import javax.inject.Named

class AvailableCountiesModelMapper @Inject constructor(
    @Named("country_code") private val countryCode: String
) {
    /**
     * Only the injected code is upper-cased, so with country_code "de", an incoming "DE" gives
     * false while "FR" or "de" gives true.
     */
    private fun hasVat(countryCode: String) = countryCode != this.countryCode.uppercase()

    fun map(defaultCountryCode: String, countries: List<TraderCountry>) = AvailableCountriesModel(
        defaultCountryCode,
        countries.map {
            CountryModel(
                it.name,
                it.code,
                it.verificationEnabled,
                it.emptyTaxIdAllowed,
                hasVat(it.code)
            )
        }
    )
}
