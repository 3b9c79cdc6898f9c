/*
 * Saved search that can be parcelled and that supplies its category, city, district and region to
 * ExternalParameterProvider. Each value is found by scanning searchParameters for the first entry
 * with a matching name, so a null list or a missing name gives null.
 */
package com.norravia.listing.favorites.search

import android.os.Parcelable
import com.norravia.common.parameter.ExternalParameterProvider
import com.norravia.listing.SearchParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObservedSearch(
    val id: String = "",
    val isAlarm: Boolean = false,
    val isInvalid: Boolean = false,
    val foundAll: Int = 0,
    var foundNew: Int = 0,
    val lastSeenId: Int = 0,
    val searchParameters: List<SearchParam<*>>? = null,
    val searchLabels: SearchLabels? = null
) : Parcelable, ExternalParameterProvider {
    /**
     * This is not a constructor property, so equals and Parcelize ignore it, and every instance
     * starts with an empty map.
     */
    override val observedSearchParameters: HashMap<String, String> = hashMapOf()

    private fun getLabelFromParams(key: String) =
        searchParameters?.firstOrNull { it.name == key }?.valueLabel

    private fun getValueFromParams(key: String) =
        searchParameters?.firstOrNull { it.name == key }?.stringValue

    override val category get() = getValueFromParams("category_id")

    override val city get() = getValueFromParams("city_id")

    override val district get() = getValueFromParams("district_id")

    /**
     * With city label "A" and district label "B" this gives "A, B", and with only "A" it gives
     * "A". Without a city label it falls back to the region label, or "" when that is absent.
     */
    override val locationLabel: String get() {
        val city = getLabelFromParams("city_id").takeIfNotEmpty()

        return city?.let {
            listOfNotNull(city, getLabelFromParams("district_id").takeIfNotEmpty()).joinToString()
        } ?: getLabelFromParams("region_id").orEmpty()
    }

    override val region get() = getValueFromParams("region_id")
}
