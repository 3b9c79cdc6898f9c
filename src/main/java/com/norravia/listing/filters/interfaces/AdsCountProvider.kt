/*
 * Declares a suspending lookup of an ads total for filter options and facets.
 */
package com.norravia.listing.filters.interfaces

import com.norravia.listing.AdsTotal

interface AdsCountProvider {
    suspend fun getAdsCount(options: Map<String, String>?, facets: String? = null): AdsTotal?
}
