/*
 * Builds the HTTPS base URL for the ratings service, choosing the staging or the production host
 * by a flag.
 */
package com.norravia.sellerreputation.data.source

internal object RatingServiceConfig {
    const val HOST_PROD = "rating-cdn.prod.example"

    const val HOST_STAGING = "rating-cdn.staging.example"

    fun getUrl(isStaging: Boolean): String = "https://${getHost(isStaging)}"

    private fun getHost(isStaging: Boolean): String = if (isStaging) {
        HOST_STAGING
    } else {
        HOST_PROD
    }
}
