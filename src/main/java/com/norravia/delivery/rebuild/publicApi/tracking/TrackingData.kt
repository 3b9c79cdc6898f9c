/*
 * Declares constant string keys for tracking values: ad id, purchase order id, service fee, and
 * the fee's currency under its own key.
 */
package com.norravia.delivery.rebuild.publicApi.tracking

public const val TRACKING_KEY_AD_ID: String = "tracking_key_ad_id"
public const val TRACKING_KEY_PURCHASE_ORDER_ID: String = "tracking_key_purchase_order_id"
public const val TRACKING_KEY_SERVICE_FEE: String = "tracking_key_service_fee"
public const val TRACKING_KEY_SERVICE_FEE_CURRENCY: String = "tracking_key_service_fee_currency"
