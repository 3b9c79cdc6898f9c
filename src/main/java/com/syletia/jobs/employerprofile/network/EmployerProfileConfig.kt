/*
 * Derives the employer profile endpoints and the locale tag from the injected staging flag,
 * language and country. Each getter recomputes its value on every read.
 */
package com.syletia.jobs.employerprofile.network

import com.norravia.common.core.Country
import javax.inject.Inject
import javax.inject.Named

class EmployerProfileConfig @Inject constructor(
    @Named("is_staging")
    private val isStaging: Boolean,
    @Named("connection_config_language")
    private val language: String,
    private val country: Country
) {
    val graphqlApiUrl: String
        get() = with(country.code) {
            // Staging puts the country code in the middle of the host name, while production
            // appends it as the last host label.
            if (isStaging)
                "https://api.$this.jobs.stg.eu.olx.org/graphql-employer-profile"
            else
                "https://jobs-api.olx.$this/graphql-employer-profile"
        }

    /**
     * Example: language "pl" with country code "pl" gives "pl-PL"; only the country part is
     * uppercased.
     */
    val olxLocale: String
        get() = "$language-${country.code.uppercase()}"

    val restApiUrl: String
        get() = with(country.code) {
            if (isStaging) "https://api.$this.jobs.stg.eu.olx.org" else "https://jobs-api.olx.$this"
        }
}
