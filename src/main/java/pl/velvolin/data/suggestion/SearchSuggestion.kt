/*
 * Describes one search suggestion: its type, a URL and a map of named changes whose values are
 * string or string-list wrappers. It parcels itself by hand. The Parcel constructor, used by
 * CREATOR, must read in the same order writeToParcel writes: type ordinal, url, entry count, then
 * for each entry a key, a change-type tag and the change as a nested Parcelable. The tag tells the
 * reader which concrete class to request.
 */
package pl.velvolin.data.suggestion

import android.os.Parcel
import android.os.Parcelable

class SearchSuggestion(
    var type: SearchSuggestionType? = null,
    var url: String? = null,
    var changes: MutableMap<String, SearchSuggestionChange<*>>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // -1 marks a missing type
        dest.writeInt(type?.ordinal ?: -1)
        dest.writeString(url)
        // A null map is written as size 0, so the Parcel constructor gives back an empty HashMap
        // rather than null.
        dest.writeInt(changes?.size ?: 0)
        (changes ?: emptyMap()).forEach {
            val key = it.key
            val value = it.value
            dest.writeString(key)
            // A null change writes tag -1 and no body; the reader's else branch matches this by
            // reading nothing and skipping the entry.
            if (value == null) {
                dest.writeInt(-1)
            } else {
                dest.writeInt(value.type)
                dest.writeParcelable(value, flags)
            }
        }
    }

    constructor(source: Parcel) : this() {
        val typeOrdinal = source.readInt()
        type = when (typeOrdinal) {
            -1 -> null
            else -> SearchSuggestionType.values()[typeOrdinal]
        }
        url = source.readString()
        val changesSize = source.readInt()
        changes = HashMap(changesSize)
        if (changesSize > 0) {
            var index = 0
            while (index < changesSize) {
                val key = source.readString()
                val value: SearchSuggestionChange<*>? = when (source.readInt()) {
                    SearchSuggestionChange.STRING_TYPE -> {
                        source.readParcelable<StringSearchSuggestionChange>(StringSearchSuggestionChange::class.java.classLoader)
                    }

                    SearchSuggestionChange.STRING_ARRAY_TYPE -> {
                        source.readParcelable<StringArraySearchSuggestionChange>(StringArraySearchSuggestionChange::class.java.classLoader)
                    }

                    else -> null
                }
                // Entries with a null key or null change are dropped, so the map can end up
                // smaller than changesSize.
                if (key != null && value != null) {
                    changes?.set(key, value)
                }
                index++
            }
        }
    }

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
        NO_RESULTS_SEARCH_2_VEC("no_results_s2v");

        /**
         * True for the ten widening types; false only for the four NO_RESULTS_* types.
         */
        val isExtendedType: Boolean
            get() = this == EXTENDED_DISTANCE ||
                    this == CITY_WITHOUT_DISTRICT ||
                    this == REGION_WITHOUT_CITY ||
                    this == COUNTRY_WITHOUT_REGION ||
                    this == UP_TO_50_KM_WITHOUT_LOCATION ||
                    this == ABOVE_50_KM ||
                    this == CATEGORY_WITH_SOFT_PARAMETERS ||
                    this == WITHOUT_CATEGORY ||
                    this == EXTENDED_CATEGORY ||
                    this == EXTENDED_SEARCH_2_VEC

        companion object {
            /**
             * Returns the constant whose value equals the argument, e.g. "above_50_km" gives
             * ABOVE_50_KM; null or an unknown string gives null.
             */
            fun withValue(value: String?) = SearchSuggestionType.values().find {
                it.value == value
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSuggestion> = object : Parcelable.Creator<SearchSuggestion> {
            override fun createFromParcel(source: Parcel): SearchSuggestion {
                return SearchSuggestion(source)
            }

            override fun newArray(size: Int): Array<SearchSuggestion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
