/*
 * Turns a business address into up to three display lines: street with number and optional
 * apartment, zip code with city, and county with country. Each line is trimmed, and blank lines
 * are dropped, so callers may receive fewer than three entries.
 */
package com.norravia.useraccounts.profile.user.formatter

import com.norravia.common.core.Country
import com.norravia.common.extensions.takeOrEmpty
import com.norravia.useraccounts.profile.data.model.BusinessDataModel

object AddressFormatter {

    private fun getFirstLine(
        address: String,
        number: String,
        apartmentNumber: String?,
        countryCode: String?
    ): String {
        val apartmentNumberWithSeparator = getApartmentNumberWithSeparator(apartmentNumber, countryCode)
        // For example, street "Main St", number "12" and apartment "4" outside Romania give "Main
        // St 12/4".
        return "$address $number$apartmentNumberWithSeparator"
    }

    /**
     * A null or blank apartment yields an empty string. Otherwise the separator is ", " when the
     * lowercased country code equals Country.Romania.code, and "/" in every other case.
     */
    fun getApartmentNumberWithSeparator(apartmentNumber: String?, countryCode: String?): String {
        return apartmentNumber
            ?.takeIf { it.isNotBlank() }
            ?.let { apt ->
                val separator = if (countryCode?.lowercase() == Country.Romania.code) ", " else "/"
                "$separator$apt"
            }
            .orEmpty()
    }

    private fun getSecondLine(zipCode: String, city: String): String {
        return "$zipCode $city"
    }

    private fun getSeparator(predicate: (String) -> Boolean): String {
        return LONG_SEPARATOR.takeOrEmpty(predicate)
    }

    private fun getThirdLine(county: String?, country: String): String {
        // The predicate requires both a non-blank county and a non-blank country, so no separator
        // is placed next to an empty part.
        return "${county.orEmpty()}${getSeparator { !county.isNullOrBlank() && country.isNotBlank() }}$country"
    }

    fun formatThreeLineAddress(address: BusinessDataModel.Address): List<String> {
        // Trimming removes spaces left by empty parts, for example zip "" and city "Oslo" giving
        // "Oslo", and a line that ends up blank is removed.
        return listOf(
            getFirstLine(
                address = address.street,
                number = address.number,
                apartmentNumber = address.apartmentNumber,
                countryCode = address.countryCode,
            ),
            getSecondLine(
                zipCode = address.zipCode,
                city = address.city
            ),
            getThirdLine(
                county = address.county,
                country = address.country
            ),
        ).map(String::trim).filterNot(String::isBlank)
    }

    private const val LONG_SEPARATOR = ", "
}
