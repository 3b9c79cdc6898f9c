/*
 * Derives the apply form's endpoint URLs, locale and site code from the staging flag, country and
 * language injected by name.
 */
package com.syletia.jobs.applyform.impl.network

import com.norravia.common.core.Country
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class ApplyFormConfig @Inject constructor(
    @Named("is_staging") private val isStaging: Boolean,
    private val country: Country,
    @Named("connection_config_language") private val language: String
) {
    fun getRestApiUrl(): String {
        // Staging and production differ in host shape. Both lowercase the country code with
        // Locale.ROOT, so the host does not vary with device locale.
        val baseApiUrl = if (isStaging) {
            "https://api.${country.code.lowercase(Locale.ROOT)}.stg.careers.example"
        } else {
            "https://careers-api.${country.code.lowercase(Locale.ROOT)}.example"
        }
        return baseApiUrl
    }

    fun getGraphqlApiUrl(): String {
        val baseApiUrl = if (isStaging) {
            "https://api.${country.code.lowercase(Locale.ROOT)}.stg.careers.example/graphql"
        } else {
            "https://careers-api.${country.code.lowercase(Locale.ROOT)}.example/graphql"
        }
        return baseApiUrl
    }

    val olxLocale: String
        get() {
            // Joins the language and the uppercased country code, so pl and pl give pl-PL.
            return "$language-${country.code.uppercase(Locale.getDefault())}"
        }

    /**
     * Returns one fixed host, whatever the staging flag or country.
     */
    fun getApolloUrl(): String{
        return "https://images.cdn.example"
    }

    fun getApolloSiteCode(): String{
        return "olx${country.code.lowercase()}"
    }

}
