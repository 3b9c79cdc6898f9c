/*
 * Turns search HTTP parameters into tracking key/value pairs and merges them into a TrackerData's
 * data map. A lookup table maps each known parameter key to a function that returns tracking
 * entries. Most entries only rename the key. The others split a price range into bounds, set a
 * delivery flag, or get category data from a newly provided tracker. httpParams skips fields with
 * null or empty values and keeps unmapped parameters under their own key.
 */
package pl.norravia.searchresult

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.asRange
import com.norravia.common.tracker.CategoryTrackerData
import com.norravia.common.tracker.TrackerData
import javax.inject.Inject
import javax.inject.Provider

class SearchResultTrackingMapper @Inject constructor(
    private val trackerDataProvider: Provider<TrackerData>,
) {
    /**
     * For each pair this builds a function that returns a one-entry map under the new key with the
     * field's value unchanged; for example "query" to "keyword" turns value "bike" into
     * {"keyword": "bike"}.
     */
    private fun renameKeys(vararg fromTo: Pair<String, String>) =
        fromTo.associate { (from, to) -> from to { field: ApiParameterField -> mapOf(to to field.value) } }

    private val httpParamMappersToTracking: Map<String, (ApiParameterField) -> Map<String, Any?>> =
        renameKeys(
            "sort_by" to "order_by",
            "distance" to "distance_filt",
            "currency" to "price_currency",
            "filter_enum_state" to "item_condition",
            "filter_enum_price" to "price_type",
            "owner_type" to "seller_type",
            "region_id" to "region_id",
            "city_id" to "city_id",
            "district_id" to "district_id",
            "query" to "keyword",
        ) + mapOf(
            "category_id" to {
                // Each category field gets its own TrackerData from the provider, and the cast on
                // the next line throws if that instance is not a CategoryTrackerData.
                val trackerData = trackerDataProvider.get()!!
                with(trackerData as CategoryTrackerData) { trackerData.categoryId(it.value) }
                // Returns that tracker's whole data map, so every entry categoryId stored there is
                // merged into the result.
                trackerData.data
            },
            "filter_float_price" to {
                val rangeField = it.asRange
                // Falls back to the original key and value when asRange gives null.
                when {
                    rangeField != null -> {
                        mapOf(
                            "price_from" to rangeField.fromValue,
                            "price_to" to rangeField.toValue,
                        )
                    }

                    else -> mapOf(it.key to it.value)
                }
            },
            "courier" to {
                // The field's value is ignored: any non-empty courier value gives true.
                mapOf("if_look_for_deliveries" to true)
            },
        )

    fun TrackerData.httpParams(searchHttpParams: Map<String, ApiParameterField>) {
        // Maps are folded in iteration order, so when two parameters produce the same tracking key
        // the later one wins, and putAll overwrites keys already in data.
        data.putAll(searchHttpParams
            .map { (key, value) ->
                if (value.value.isNullOrEmpty()) return@map emptyMap()
                return@map httpParamMappersToTracking[key]?.invoke(value) ?: mapOf(key to value.value)
            }
            .fold(emptyMap<String, Any?>()) { collector, mapOfValueApiParameterFields ->
                collector + mapOfValueApiParameterFields
            }
        )
    }
}
