/*
 * Key names for monetization tracking: categories, zones, paid features, discounts, orders,
 * packages, seller type and visibility flags. The setters in MonetizationExtKt write under these
 * keys. Several stored strings differ from the constant names, so match tracked events by the
 * string value.
 */
package pl.velvolin.tracker2.extensions

internal object MonetizationExt {
    const val KEY_CAT_L1_NAME = "cat_l1_name"
    const val KEY_CAT_L1_ID = "cat_l1_id"
    const val KEY_SUB_CAT_IDS = "categories_ids"
    const val KEY_SUB_CAT_NAMES = "categories_names"
    const val KEY_ZONE_ID = "zone_id"
    const val KEY_ZONE_LABEL = "zone_name"
    const val KEY_FEATURE_CODE = "f_feature_code"
    const val KEY_FEATURE_ID = "f_feature_id"
    const val KEY_FEATURE_TYPE = "f_feature_type"
    const val KEY_DISCOUNTED_FEATURE_TYPE = "f_discounted_feature_type"
    const val KEY_DISCOUNT_ID = "f_discount_id"
    const val KEY_DISCOUNT_VALUE = "f_discount_value"
    /**
     * The transaction id is stored under the order id key f_order_id.
     */
    const val KEY_TRANSACTION_ID = "f_order_id"
    const val KEY_PAYMENT_METHOD = "f_payment_method"
    const val KEY_QUANTITY = "f_quantity"
    const val KEY_PRICE_BEFORE_DISCOUNT = "price_before_discount"
    const val KEY_GROSS_REVENUE = "f_gross_revenue"
    const val KEY_SELLER_TYPE = "seller_type"
    const val KEY_PACKET_ID = "package_id"
    /**
     * The product id is stored as package_variant_id, next to the package id.
     */
    const val KEY_PRODUCT_ID = "package_variant_id"
    const val KEY_SCREEN_NAME = "screen_name"
    const val KEY_VAS_FLOW = "vas_flow"
    const val KEY_VAS_OPTION = "vas_option"
    const val KEY_VAS_PURCHASE = "vas_purchase"
    const val KEY_TAKE_RATE_VISIBILITY = "take_rate_visibility"
    const val KEY_LISTING_FEE_VISIBILITY = "lf_visibility"
    const val KEY_DISCOUNT_VISIBILITY = "discount_visibility"
}
