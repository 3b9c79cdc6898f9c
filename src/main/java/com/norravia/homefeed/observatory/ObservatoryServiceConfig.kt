/*
 * Chooses the observatory service base URL once, when the object is built, from an injected
 * staging flag and the country. Staging always wins over country.
 */
package com.norravia.homefeed.observatory

import com.norravia.common.core.Country
import javax.inject.Inject
import javax.inject.Named

class ObservatoryServiceConfig @Inject constructor(
    @Named("is_staging") isStaging: Boolean,
    country: Country
) {
    val url: String = if (isStaging) {
        STAGING_URL
    } else {
        // Ukraine, Poland and Portugal use the Ireland production URL; every other country falls
        // back to Frankfurt.
        when (country) {
            Country.Ukraine, Country.Poland, Country.Portugal -> PROD_IRELAND_URL
            else -> PROD_FRANKFURT_URL
        }
    }

    companion object {

        private const val PROD_FRANKFURT_URL =
            "https://frankfurt.apigateway.example/observatory/"
        private const val PROD_IRELAND_URL =
            "https://ireland.apigateway.example/observatory/"
        private const val STAGING_URL =
            "https://ireland.stg.apigateway.example/observatory/"

        /**
         * Bare host names with no scheme or path, each matching the host in one URL above, so each
         * pair must change together.
         */
        const val OBSERVATORY_STAGING_HOST = "ireland.stg.apigateway.example"
        const val OBSERVATORY_PROD_FRANKFURT_HOST = "frankfurt.apigateway.example"
        const val OBSERVATORY_PROD_IRELAND_HOST = "ireland.apigateway.example"
    }
}
