package com.syletia.jobs.candidateprofile.impl.profile.domain.models

/**
 * Salary currencies: [rawValue] is the code the profile stores, [value] the symbol shown; each
 * belongs to the countries in [countryCodes], whose first currency is their default.
 */
enum class SalaryCurrency(val rawValue: String, val value: String, val countryCodes: List<String>) {
    PLN("PLN", "zł", listOf("pl")),
    EUR("EUR", "€", listOf("pt", "ro", "bg")),
    RON("RON", "lei", listOf("ro")),
    BGN("BGN", "лв", listOf("bg")),
    UAH("UAH", "грн", listOf("ua")),
    KZT("KZT", "₸", listOf("kz")),
    UZS("UZS", "сум", listOf("uz")),
    USD("USD", "$", listOf("ua", "kz", "uz"));

    companion object {
        fun withValuesForCountry(countryCode: String): List<String> =
            entries.filter { countryCode in it.countryCodes }.map { it.value }

        fun withValueOrNullForRaw(rawValue: String?): String? = entries.firstOrNull { it.rawValue == rawValue }?.value

        /** The symbol for [rawValue]; an unknown code is shown as it is. */
        fun withValueForRaw(rawValue: String?): String = withValueOrNullForRaw(rawValue) ?: rawValue.orEmpty()

        /** The country's default currency code. */
        fun withValueForCountryCode(countryCode: String): String =
            (entries.firstOrNull { countryCode in it.countryCodes } ?: PLN).rawValue

        /** The code of the currency shown as [value] (in [countryCode] when given); null when none is. */
        fun withCandidateProfileValue(value: String?, countryCode: String? = null): String? = entries.firstOrNull {
            it.value == value && (countryCode == null || countryCode in it.countryCodes)
        }?.rawValue
    }
}
