package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the ad list suggests when a search finds few or no ads: the kind of suggestion, the search
 * it points to, and the search fields it changes (by field key).
 */
@Parcelize
class SearchSuggestion(
    val type: SearchSuggestionType? = null,
    val url: String? = null,
    val changes: @RawValue Map<String, SearchSuggestionChange<*>>? = null,
) : Parcelable {

    /** The new value of a field that the suggestion changes to a single string. */
    fun getStringSuggestionChange(key: String): String? =
        (changes?.get(key) as? StringSearchSuggestionChange)?.value

    enum class SearchSuggestionType(val value: String) {
        NO_RESULTS_DISTANCE("no_results_distance"),
        NO_RESULTS_LOCATION("no_results_location"),
        NO_RESULTS_CATEGORY("no_results_category"),
        EXTENDED_DISTANCE("extended_distance"),
        CITY_WITHOUT_DISTRICT("city_without_district"),
        REGION_WITHOUT_CITY("region_without_city"),
        COUNTRY_WITHOUT_REGION("country_without_region"),
        UP_TO_50_KM_WITHOUT_LOCATION("up_to_50_km_without_location"),
        ABOVE_50_KM("above_50_km"),
        CATEGORY_WITH_SOFT_PARAMETERS("category_with_soft_parameters"),
        WITHOUT_CATEGORY("without_category"),
        EXTENDED_CATEGORY("extended_category"),
        EXTENDED_SEARCH_2_VEC("extended_s2v"),
        NO_RESULTS_SEARCH_2_VEC("no_results_s2v"),
        EXTENDED_DELIVERY("extended_delivery"),
        NO_RESULTS_DELIVERY("no_results_delivery"),
        NO_RESULTS_LAST_RESORT("no_results_last_resort"),
        SPELL_CHECKER("spell_checker");

        /** A suggestion that widens a search which found ads, rather than one that found none. */
        fun isExtendedType(): Boolean = this != NO_RESULTS_DISTANCE &&
            this != NO_RESULTS_LOCATION &&
            this != NO_RESULTS_CATEGORY &&
            this != NO_RESULTS_SEARCH_2_VEC &&
            this != NO_RESULTS_DELIVERY &&
            this != NO_RESULTS_LAST_RESORT &&
            this != SPELL_CHECKER

        companion object {
            fun withValue(value: String?): SearchSuggestionType? = entries.find { it.value == value }
        }
    }
}
