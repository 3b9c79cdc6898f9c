/*
 * Holds the string constants for the tracker data keys and the filter-key prefixes that the
 * parameter tracker extensions read and write.
 */
package com.norravia.common.parameter.tracker

object ParamFieldsNames {
    /**
     * Each value is the literal key stored in tracker data, so renaming a value changes what is
     * reported, while renaming a constant does not.
     */
    const val KEY_FILTERS_COUNT = "filters_count"
    const val KEY_FILTERS_VALUES_COUNT = "filter_values_count"
    const val KEY_CATEGORY_FILTERS_COUNT = "category_filters_values_count"
    const val KEY_FILTERS = "filters"
    const val KEY_FILTERS_VALUES = "filters_values"
    const val KEY_CATEGORY_FILTERS = "category_filters"
    const val KEY_CATEGORY_FILTERS_VALUES = "category_filters_values"
    const val KEY_AUTOCOMPLETE_SUGGESTIONS = "autocomplete_suggestions"
    const val KEY_FILTER_DELIVERY = "if_look_for_deliveries"
    const val KEY_LISTING_DISTANCE = "distance_filt"
    const val KEY_AD_ITEM_CONDITION = "item_condition"
    const val KEY_PRICE_TYPE = "price_type"
    const val KEY_PRICE_FROM = "price_from"
    const val KEY_PRICE_TO = "price_to"
    const val KEY_PRICE_CURRENCY = "price_currency"
    const val KEY_SELLER_TYPE = "seller_type"
    const val KEY_REGION_ID = "region_id"
    const val KEY_CITY_ID = "city_id"
    const val KEY_DISTRICT_ID = "district_id"
    const val KEY_REGION_NAME = "region_name"
    const val KEY_CITY_NAME = "city_name"
    const val KEY_DISTRICT_NAME = "district_name"
    const val KEY_LISTING_ORDER = "order_by"
    const val KEY_LISTING_KEYWORD = "keyword"
    /**
     * truncateFilterKey strips only the enum and float prefixes; the bool prefix is not used
     * there, so bool filter names keep it.
     */
    const val FILTER_PREFIX_ENUM = "filter_enum_"
    const val FILTER_PREFIX_FLOAT = "filter_float_"
    const val FILTER_PREFIX_BOOL = "filter_bool_"

    const val KEY_STRINGS_TYPED = "string_typed"
}
