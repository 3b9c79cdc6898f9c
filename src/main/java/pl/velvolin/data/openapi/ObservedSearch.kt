/*
 * Holds one saved search as a Parcelable: alarm and invalid flags, counts of all and new results,
 * and the raw search parameters. The external-parameter getters scan searchParameters at read time
 * and return the stringValue or valueLabel of the param whose name matches a fixed key.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import com.norravia.common.parameter.ExternalParameterProvider
import com.norravia.listing.SearchParam
import kotlinx.parcelize.Parcelize

@Parcelize
class ObservedSearch(
        val id: String = "",
        var isAlarm: Boolean = false,
        var isInvalid: Boolean = false,
        val foundAll: Int = 0,
        var foundNew: Int = 0,
        var lastSeenId: Int = 0,
        var searchParameters: List<SearchParam<*>>? = null,
        val searchLabels: SearchLabels? = null
) : Parcelable, ExternalParameterProvider {

    override val observedSearchParameters: HashMap<String, String> = hashMapOf()

    /**
     * Returns the label of the first param with that name, or null when the list is null or no
     * name matches.
     */
    private fun getLabelFromParams(key: String): String? {
        searchParameters?.let {
            it.forEach { param ->
                if (key == param.name) {
                    return param.valueLabel
                }
            }
        }

        return null
    }

    /**
     * Same first-match lookup, but returns the value instead of the label.
     */
    private fun getValueFromParams(key: String): String? {
        searchParameters?.let {
            it.forEach { param ->
                if (key == param.name) {
                    return param.stringValue
                }
            }
        }

        return null
    }

    override val locationLabel: String
        get() {
            val locationParts = mutableListOf<String>()
            val city = getLabelFromParams("city_id")
            val district = getLabelFromParams("district_id")
            val region = getLabelFromParams("region_id")

            // City (with optional district) takes precedence; region is used only without a city
            if (city != null && city.isNotEmpty()) {
                locationParts.add(city)

                district?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        locationParts.add(it1)
                    }
                }
            } else {
                region?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        locationParts.add(it1)
                    }
                }
            }

            // With city A and district B this yields "A, B"; with only region R, "R"; with none,
            // an empty string.
            return locationParts.joinToString(separator = ", ")
        }

    override val category: String?
        get() = getValueFromParams("category_id")

    override val city: String?
        get() = getValueFromParams("city_id")

    override val district: String?
        get() = getValueFromParams("district_id")

    override val region: String?
        get() = getValueFromParams("region_id")

    fun toggleAlarm() {
        isAlarm = !isAlarm
    }
}
