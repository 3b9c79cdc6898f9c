package com.norravia.common.tracker

/**
 * Parameter keys for ad tracking events; the string values are what is sent, so renaming a value
 * changes the reported field.
 */
object AdTrackerExt {

    const val KEY_AD_ATTRIBUTES = "listing_atts"
    const val KEY_AD_ATTRIBUTES_COUNT = "num_listing_atts"
    const val KEY_AD_FEATURED = "ad_featured"
    const val KEY_AD_HAS_COMPATIBILITY = "compatibility_flag"
    const val KEY_AD_ID = "ad_id"
    const val KEY_AD_IS_INACTIVE = "is_inactive"
    const val KEY_AD_ITEM_CONDITION = "item_condition"
    const val KEY_AD_PAGE_TYPE = "adpage_type"
    const val KEY_AD_PARTNER_CODE = "partner_code"
    const val KEY_AD_PHOTO_COUNT = "ad_photo"
    const val KEY_AD_POSTER_TYPE = "poster_type"
    const val KEY_AD_PRICE = "ad_price"
    const val KEY_AD_REASON = "ad_reason"
    const val KEY_AD_SELL_WITH_DELIVERY = "sell_with_delivery"
    /**
     * Ad title travels under the page-title key, not an ad-specific one.
     */
    const val KEY_AD_TITLE = "page_title_name"
    const val KEY_CATEGORY_CHANGED = "category_changed"
    const val KEY_CITY_ID = "city_id"
    const val KEY_CITY_NAME = "city_name"
    const val KEY_DELIVERY_PROVIDER = "delivery_provider"
    const val KEY_DISTRICT_ID = "district_id"
    const val KEY_DISTRICT_NAME = "district_name"
    const val KEY_JOBS_USER_STATUS = "jobs_user_status"
    const val KEY_PRICE_CURRENCY = "price_currency"
    const val KEY_REGION_ID = "region_id"
    const val KEY_REGION_NAME = "region_name"
    const val KEY_SEARCH_ID = "search_id"
    const val KEY_SELLER_ID = "seller_id"

    /**
     * A value, not a key: pairs with KEY_JOBS_USER_STATUS.
     */
    const val VALUE_JOB_SEEKER = "job_seeker"
}
