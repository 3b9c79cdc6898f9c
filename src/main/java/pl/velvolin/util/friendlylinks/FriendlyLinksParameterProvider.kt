/*
 * Adapts a FriendlyLinksResult to ExternalParameterProvider. The city, region, district and
 * category ids are read from the result's params map on every access. The location label is built
 * once, at construction, from the location names.
 */
package pl.velvolin.util.friendlylinks

import com.norravia.common.category.friendlylinks.FriendlyLinksResult
import com.norravia.common.parameter.ExternalParameterProvider

class FriendlyLinksParameterProvider(
        private val friendlyLinksResult: FriendlyLinksResult
): ExternalParameterProvider {

    /**
     * Captured once from the result. When it is null, every id getter returns null.
     */
    override val observedSearchParameters: Map<String, String>? = friendlyLinksResult.params

    override val city: String?
        get() = observedSearchParameters?.get("city_id")

    override val region: String?
        get() = observedSearchParameters?.get("region_id")

    override val district: String?
        get() = observedSearchParameters?.get("district_id")

    override val category: String?
        get() = observedSearchParameters?.get("category_id")

    /**
     * Evaluated once during construction and stored, so it is not recomputed on later reads.
     */
    override val locationLabel: String? = findLocationLabel()

    private fun findLocationLabel(): String? {
        val cityName = friendlyLinksResult.location?.city?.name
        val districtName = friendlyLinksResult.location?.district?.name
        val regionName = friendlyLinksResult.location?.region?.name
        var location: String? = null
        // City wins over region, and a district is only appended to a city. For example, city "A"
        // with district "B" gives "A, B", and no city with region "R" gives "R". A district
        // without a city is ignored, and all-empty names give null.
        if (!cityName.isNullOrEmpty()) {
            location = if (!districtName.isNullOrEmpty()) {
                "$cityName, $districtName"
            } else {
                cityName
            }
        } else if (!regionName.isNullOrEmpty()) {
            location = regionName
        }
        return location
    }


}
