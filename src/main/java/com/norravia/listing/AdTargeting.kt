package com.norravia.listing

import com.norravia.common.data.openapi.Ad

/**
 * Targeting values sent with ad requests: the application's (from the startup configuration), the
 * current listing's, and, for an ad page, the ad's own.
 */
interface AdTargeting {

    fun setApplicationParameters(targeting: Map<String, Any>)

    fun setListingParameters(targeting: Map<String, Any>)

    fun clearListingParameters()

    fun getTargetingParams(ad: Ad? = null): Map<String, String>
}
