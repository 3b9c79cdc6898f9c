/*
 * Adapts a friendly-links result into external search parameters: ids are read from its params map
 * by key, and a readable location label is built from its location names.
 */
package com.norravia.homefeed.category

import com.norravia.common.category.friendlylinks.FriendlyLinksResult
import com.norravia.common.parameter.ExternalParameterProvider

class FriendlyLinksParameterProvider(
    private val friendlyLinksResult: FriendlyLinksResult
) : ExternalParameterProvider {
    private val params = friendlyLinksResult?.params
    override val observedSearchParameters: Map<String,String>?
        get() = params

    override val locationLabel: String?
        get() = kotlin.run {
            val cityName = friendlyLinksResult?.location?.city?.name
            val districtName = friendlyLinksResult?.location?.district?.name
            val regionName = friendlyLinksResult?.location?.region?.name
            // Picks the most specific label: city A with district B gives "A, B"; a city alone
            // gives the city; otherwise the region; a district without a city is never used.
            when {
                !cityName.isNullOrEmpty() && !districtName.isNullOrEmpty() -> "$cityName, $districtName"
                !cityName.isNullOrEmpty() -> cityName
                !regionName.isNullOrEmpty() -> regionName
                else -> null
            }
        }

    /**
     * Each is null when params is null or lacks the key.
     */
    override val city: String? get() = params?.get("city_id")
    override val region: String? get() = params?.get("region_id")
    override val district: String? get() = params?.get("district_id")
    override val category: String? get() = params?.get("category_id")
}
