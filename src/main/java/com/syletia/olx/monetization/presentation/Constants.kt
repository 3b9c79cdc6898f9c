/*
 * Holds a set of string keys as compile-time constants in one object, so other code can refer to
 * the same key text by name instead of repeating the literal.
 */
package com.syletia.olx.monetization.presentation

/**
 * Each const val is inlined at compile time into the code that reads it, so a changed value only
 * takes effect in a caller once that caller is recompiled.
 */
object Constants {
    const val PRODUCT_IDS: String = "product_ids"
    const val FIRST_TIME: String = "first_time"
    const val VAS_BOUGHT: String = "vas_bought"
    const val CATEGORY: String = "category"
    const val AD_CATEGORY_ID: String = "ad_category_id"
    const val SUB_CATEGORIES: String = "sub_categories"
    const val AD_METADATA: String = "ad_metadata"
    const val TITLE: String = "title"
    const val CAN_SKIP: String = "can_skip"
    const val SHOW_TITLE: String = "show_title"
    const val IS_FROM_POSTING: String = "is_from_posting"
    /**
     * This value is not the lower-case snake form of its name, so a search for the key text must
     * use productPreselection.
     */
    const val VAS_PRESELECTION: String = "productPreselection"
    const val SELLER_TYPE: String = "seller_type"
    /**
     * PRODUCT_ID and PRODUCT_IDS hold distinct keys that differ by one letter, as do PACKET_ID and
     * PACKET_IDS, so picking the wrong one yields a different key.
     */
    const val PRODUCT_ID: String = "product_id"
    const val PACKET_ID: String = "packet_id"
    const val MEGA_PACKET_ID: String = "mega_packet_id"
    const val TRANSACTION_ID: String = "transaction_id"
    const val PACKET_IDS: String = "packet_ids"
    const val VARIANT_ID: String = "variant_id"
    const val VAS_FLOW: String = "vas_flow"
    const val VAS_PURCHASE: String = "vas_purchase"
    const val VAS_SKIPPED: String = "vas_skipped"
    const val AD_ITEM_CONDITION: String = "ad_item_condition"
    const val AD_ID: String = "ad_id"
    const val ZONE_ID: String = "zone_id"
    const val ZONE_LABEL: String = "zone_label"
    const val SELLER_TAKE_RATE_PRODUCT: String = "seller_take_rate_product"
    const val SELLER_TAKE_RATE_PRODUCT_ID: String = "seller_take_rate_product_id"
    const val TOUCH_POINT_BUTTON: String = "touch_point_button"
    const val FEATURE_CODE: String = "feature_code"
    const val FEATURE_TYPE: String = "feature_type"
    const val DISCOUNT_VISIBLE: String = "discount_visible"
    const val CATEGORY_TAGS_VISIBLE: String = "category_tags_visible"
    const val TAKE_RATE_VISIBLE: String = "take_rate_visible"
    const val LISTING_FEE_VISIBLE: String = "listing_fee_visible"
    const val SELECTED_ZONE: String = "selected_zone"
}
