/*
 * Turns three injected named values into booking API settings: an upper-cased country code, a
 * language-country locale, and a base URL whose host pattern depends on the staging flag, with the
 * country code used as given in the URL.
 */
package com.syletia.services.booking.common.impl.network

import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

internal class ServicesBookingConfig @Inject constructor(
    @Named("is_staging") val isStaging: Boolean,
    @Named("country_code") private val countryCode: String,
    @Named("connection_config_language") private val language: String
) {
    val olxCountryCode: String
        get() = countryCode.uppercase(Locale.getDefault())

    /**
     * For language "pl" and country "pl" this yields "pl-PL".
     */
    val olxLocale: String
        get() = "${language}-${countryCode.uppercase(Locale.getDefault())}"
    val restApiUrl: String
        get() = if (isStaging)
            "https://www.${countryCode}.stg.eu.olx.org/"
        else
            "https://www.olx.${countryCode}/"
}
