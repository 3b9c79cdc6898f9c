/*
 * Extension functions that turn a map of API search parameters into tracker data entries. Single
 * fields are copied to fixed tracker keys, while filter-prefixed fields are gathered into
 * bracketed, comma-joined name and value lists plus counts. paramFields handles the fixed fields
 * through the setter helpers, and categoryFilters and filtersCount build the lists using the
 * private selection and key-trimming helpers. categoryFilters, filtersCount and filterValue write
 * overlapping keys, so the call made last decides the stored values.
 */
package com.norravia.common.parameter.tracker

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.getRange
import com.norravia.common.parameter.tracker.ParamFieldsNames.FILTER_PREFIX_ENUM
import com.norravia.common.parameter.tracker.ParamFieldsNames.FILTER_PREFIX_FLOAT
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_AD_ITEM_CONDITION
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_AUTOCOMPLETE_SUGGESTIONS
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_CATEGORY_FILTERS
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_CATEGORY_FILTERS_COUNT
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_CATEGORY_FILTERS_VALUES
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_CITY_ID
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_DISTRICT_ID
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_FILTERS
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_FILTERS_COUNT
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_FILTERS_VALUES
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_FILTERS_VALUES_COUNT
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_FILTER_DELIVERY
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_LISTING_DISTANCE
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_LISTING_KEYWORD
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_LISTING_ORDER
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_PRICE_CURRENCY
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_PRICE_FROM
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_PRICE_TO
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_PRICE_TYPE
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_REGION_ID
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_SELLER_TYPE
import com.norravia.common.parameter.tracker.ParamFieldsNames.KEY_STRINGS_TYPED
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/**
 * Builds the category filter lists and three counts in one pass; countFromUiFilters is stored as
 * given, not derived from params. Example: filter_enum_color with a non-empty value and two
 * selected values, plus filter_float_price, gives selectedFiltersCount 3, but only color is
 * listed.
 */
fun TrackerData.categoryFilters(
    params: Map<String, ApiParameterField>,
    countFromUiFilters: Int
) {
    // Both lists are appended together, so they stay the same length and index i of each belongs
    // to the same param.
    val filters: ArrayList<String> = ArrayList()
    val filtersValues: ArrayList<String> = ArrayList()
    var selectedFiltersCount = 0

    for (param in params.values) {
        // Only filter-prefixed, non-empty fields other than price, state, courier and photos go
        // into the category lists, yet every filter-prefixed param, counted or not, adds to selectedFiltersCount.
        if (param.categoryFiltersParamCanBeCounted()) {
            filters.add(param.truncateFilterKey())
            filtersValues.add(param.value ?: "")
        }
        // Value fields count each selected value, all other fields count once
        selectedFiltersCount += if (!param.key.startsWith("filter")) 0 else when (param) {
            is ValueApiParameterField -> param.selectedValues.size
            else -> 1
        }
    }

    data[KEY_FILTERS_COUNT] = countFromUiFilters
    data[KEY_FILTERS_VALUES_COUNT] = selectedFiltersCount
    // This is the number of listed category filters, not selectedFiltersCount.
    data[KEY_CATEGORY_FILTERS_COUNT] = filtersValues.size

    // joinToString uses ", ", so filter_enum_color=red and filter_enum_size=m yield "[color,
    // size]" and "[red, m]". With nothing listed, neither key is written and any earlier value
    // stays.
    if (filters.isNotEmpty() && filtersValues.isNotEmpty()) {
        data[KEY_CATEGORY_FILTERS] = "[" + filters.joinToString() + "]"
        data[KEY_CATEGORY_FILTERS_VALUES] = "[" + filtersValues.joinToString() + "]"
    }
}

/**
 * Narrows paramCanBeCounted further by the courier and photos keys.
 */
private fun ApiParameterField.categoryFiltersParamCanBeCounted(): Boolean {
    return paramCanBeCounted() &&
            !value.isNullOrEmpty() &&
            key != "courier" &&
            key != "photos"
}

/**
 * Writes one name and value, each wrapped in brackets, to the keys filtersCount also fills;
 * nothing is written unless both are non-empty.
 */
fun TrackerData.filterValue(filterName: String, filterValue: String?) {
    if (filterName.isNotEmpty() && !filterValue.isNullOrEmpty()) {
        data[KEY_FILTERS] = "[$filterName]"
        data[KEY_FILTERS_VALUES] = "[$filterValue]"
    }
}

/**
 * Works like categoryFilters but stores under the plain filter keys, and sets KEY_FILTERS_COUNT to
 * the number listed, replacing any count categoryFilters put there.
 */
fun TrackerData.filtersCount(params: Map<String, ApiParameterField>) {
    val filters: ArrayList<String> = ArrayList()
    val filtersValues: ArrayList<String> = ArrayList()

    for (param in params.values) {
        if (param.paramCanBeCounted()) {
            filters.add(param.truncateFilterKey())
            filtersValues.add(param.value ?: "")
        }
    }

    data[KEY_FILTERS_COUNT] = filtersValues.size

    if (filters.isNotEmpty() && filtersValues.isNotEmpty()) {
        data[KEY_FILTERS] = "[" + filters.joinToString() + "]"
        data[KEY_FILTERS_VALUES] = "[" + filtersValues.joinToString() + "]"
    }
}

fun TrackerData.keyword(keyword: String?) {
    extraData(KEY_LISTING_KEYWORD, keyword)
}

/**
 * Falls back to "relevance:desc" when sort_by is missing or empty.
 */
fun TrackerData.orderType(params: Map<String, ApiParameterField>) {
    setParamIfExists(params["sort_by"], KEY_LISTING_ORDER) {
        "relevance:desc"
    }
}

/**
 * Excludes the price and state filters because paramFields reports them under their own keys (item
 * condition, price type, price range).
 */
private fun ApiParameterField.paramCanBeCounted(): Boolean {
    return key.startsWith("filter") &&
            !value.isNullOrEmpty() &&
            key != "filter_enum_price" &&
            key != "filter_float_price" &&
            key != "filter_enum_state"
}

/**
 * Copies each known field to its tracker key and skips missing or empty values; the category ID is
 * passed to categoryId only when non-empty.
 */
fun TrackerData.paramFields(params: Map<String, ApiParameterField>) {
    setParamIfExists(params["distance"], KEY_LISTING_DISTANCE)

    val categoryId: String? = params["category_id"]?.value
    if (!categoryId.isNullOrEmpty()) {
        this.categoryId(categoryId)
    }

    setPriceParamIfExists(params)

    setParamIfExists(params["filter_enum_state"], KEY_AD_ITEM_CONDITION)
    setParamIfExists(params["filter_enum_price"], KEY_PRICE_TYPE)
    setParamIfExists(params["owner_type"], KEY_SELLER_TYPE)
    setParamIfExists(params["region_id"], KEY_REGION_ID)
    setParamIfExists(params["city_id"], KEY_CITY_ID)
    setParamIfExists(params["district_id"], KEY_DISTRICT_ID)
    setTrueIfExists(params["courier"], KEY_FILTER_DELIVERY)
    keyword(params["query"]?.value)
}

/**
 * Has the same effect as keyword: it writes KEY_LISTING_KEYWORD through extraData.
 */
fun TrackerData.setKeywordIfExists(keyword: String?) {
    extraData(KEY_LISTING_KEYWORD, keyword)
}

/**
 * Uses the param's value if it is non-empty and otherwise calls defaultValue, which runs only in
 * that case. If neither gives a value, the key is left unchanged rather than cleared.
 */
fun TrackerData.setParamIfExists(
    param: ApiParameterField?,
    key: String,
    defaultValue: (() -> String?)? = null
) {
    val value: String? = param?.value?.takeIf { it.length > 0 } ?: defaultValue?.invoke()
    if (!value.isNullOrEmpty()) {
        data[key] = value
    }
}

/**
 * Price from, to and currency are written only when the filter_float_price range has values, so a
 * currency alone is never reported.
 */
fun TrackerData.setPriceParamIfExists(params: Map<String, ApiParameterField>) {
    params.getRange("filter_float_price")?.let { priceRange ->
        if (priceRange.hasValues()) {
            data[KEY_PRICE_FROM] = priceRange.fromValue
            data[KEY_PRICE_TO] = priceRange.toValue
            setParamIfExists(params["currency"], KEY_PRICE_CURRENCY)
        }
    }
}

/**
 * Stores the boolean true for any non-empty value, so "0" or "false" still sets the flag.
 */
fun TrackerData.setTrueIfExists(param: ApiParameterField?, key: String) {
    val value: String? = param?.value
    if (!value.isNullOrEmpty()) {
        data[key] = true
    }
}

/**
 * Strips the enum or float prefix, so "filter_enum_color" becomes "color". Other keys, including
 * "filter_bool_" ones, come back unchanged.
 */
private fun ApiParameterField.truncateFilterKey(): String {
    var newKey = key

    if (key.startsWith(FILTER_PREFIX_ENUM)) {
        newKey = newKey.substring(FILTER_PREFIX_ENUM.length)
    } else if (key.startsWith(FILTER_PREFIX_FLOAT)) {
        newKey = newKey.substring(FILTER_PREFIX_FLOAT.length)
    }

    return newKey
}

/**
 * Joins with "," and no space, so ["a", "b"] becomes "[a,b]", unlike the ", " separator in the
 * filter lists.
 */
fun TrackerData.autocompleteSuggestions(autocompleteSuggestions: ArrayList<String>) {
    val formattedValue = autocompleteSuggestions.joinToString(",", "[", "]")
    extraData(KEY_AUTOCOMPLETE_SUGGESTIONS, formattedValue)
}

fun TrackerData.stringTyped(stringsTyped: List<String>) {
    extraData(KEY_STRINGS_TYPED, stringsTyped)
}
