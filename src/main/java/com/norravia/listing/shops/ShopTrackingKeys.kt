/*
 * Holds the key strings used for shop tracking parameters, with events exposing ShopTrackingEvents
 * so both are reached through one object.
 */
package com.norravia.listing.shops

object ShopTrackingKeys {
    val events = ShopTrackingEvents

    const val SHOP_ID = "shop_id"
    const val SHOP_SUB_DOMAIN = "shop_subdomain"
    const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"
    const val RESULT_COUNT = "resultCount"
    const val FILTERS = "filters"
    const val FILTERS_VALUES = "filters_values"
    const val FILTER_SORTING = "filter_sorting"
    const val RESULT_SET_FORMAT = "resultSetFormat"
    const val DOMAIN_TYPE = "domain_type"
}
