/*
 * Chooses the offered-products gateway base URL once, at construction, from the staging flag and
 * the country.
 */
package com.syletia.olx.monetization.di

import com.norravia.common.core.Country
import javax.inject.Inject
import javax.inject.Named

class OfferedProductsServiceConfig @Inject constructor(
    @param:Named("is_staging") isStaging: Boolean,
    country: Country,
) {
    /**
     * Staging overrides country entirely; in production Ukraine, Poland and Portugal use Ireland,
     * while any other country, such as Romania, falls through to Frankfurt.
     */
    val url = when {
        isStaging -> stagingIrelandUrl
        else -> when (country) {
            Country.Ukraine -> prodIrelandUrl
            Country.Poland -> prodIrelandUrl
            Country.Portugal -> prodIrelandUrl
            else -> prodFrankfurtUrl
        }
    }

    companion object {
        const val prodIrelandUrl = "https://ireland.gateway.example/"
        const val prodFrankfurtUrl = "https://frankfurt.gateway.example/"
        const val stagingIrelandUrl = "https://ireland.stg.gateway.example/"
    }
}
