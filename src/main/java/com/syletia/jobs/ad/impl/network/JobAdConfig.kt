package com.syletia.jobs.ad.impl.network

import com.norravia.common.core.Country
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * The jobs APIs of the user's country (staging or production) and the locale the jobs backends
 * expect, as the other jobs modules' configs give them.
 */
class JobAdConfig @Inject constructor(
    @Named("is_staging") private val isStaging: Boolean,
    private val country: Country,
    @Named("connection_config_language") private val language: String
) {
    val restApiUrl: String
        get() = with(country.code.lowercase(Locale.ROOT)) {
            if (isStaging) "https://api.$this.stg.careers.example/" else "https://careers-api.$this.example/"
        }

    val graphqlApiUrl: String
        get() = restApiUrl + "graphql"

    val olxLocale: String
        get() = "$language-${country.code.uppercase(Locale.ROOT)}"
}
