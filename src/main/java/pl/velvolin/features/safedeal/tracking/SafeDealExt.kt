/*
 * Holds the page name, property keys and event name used when filling tracking data for delivery
 * purchases. Values prefixed KEY_ or DELIVERY_ are mostly map keys, but some are values stored
 * under other keys, such as the buyer and card kinds.
 */
package pl.velvolin.features.safedeal.tracking

object SafeDealExt {
    // Pages
    const val PAGE_PURCHASE_DELIVERY_BUYER_SUCCESS = "delivery_purchase_success_page"

    // Properties
    const val KEY_AD_ID = "ad_id"
    const val KEY_LAST_PAGE = "delivery_purchase_last_page"
    const val KEY_DELIVERY_CARD_TYPE = "card_type"
    const val KEY_DELIVERY_PRICE_DISPLAYED = "is_delivery_price_displayed"
    const val KEY_DELIVERY_PREFILLED_DELIVERY_METHOD = "delivery_method"
    const val KEY_INSTALLMENTS_AMOUNT = "installments_amount"
    const val KEY_INSTALLMENTS_MONTHLY_PAYMENT = "monthly_payment"
    /**
     * Stored as the value under DELIVERY_RETURNING_BUYER, not used as a key; KEY_BUYER_RETURNING
     * is its counterpart.
     */
    const val KEY_BUYER_NEW = "new"
    const val KEY_BUYER_RETURNING = "returning"
    const val KEY_SELL_WITH_DELIVERY = "sell_with_delivery"
    const val KEY_DELIVERY_COST = "delivery_cost"
    const val KEY_DELIVERY_FEE = "delivery_fee"
    const val KEY_DELIVERY_TRANSACTION = "delivery_transaction_id"
    const val DELIVERY_SHIPPING_PROVIDER_NAME = "selected_provider"
    const val DELIVERY_PREFILLED_SHIPPING_PROVIDER_NAME = "preselected_provider"
    const val DELIVERY_PAYMENT_TYPE_NAME = "delivery_payment_type"
    /**
     * Stored as the value under KEY_DELIVERY_CARD_TYPE for buyers; DELIVERY_PAYOUTS_CARD is used
     * for sellers.
     */
    const val DELIVERY_PAYMENTS_CARD = "payments"
    const val DELIVERY_PAYOUTS_CARD = "payouts"
    const val DELIVERY_TRANSACTION_TAKE_RATE = "take_rate"
    const val DELIVERY_TRANSACTION_FIXED_TAKE_RATE = "take_rate_fixed"
    const val DELIVERY_ITEM_QUANTITY_SELECTED = "item_qty_selected"
    const val DELIVERY_ITEM_QUANTITY = "item_qty"
    const val DELIVERY_ERROR_TYPE = "error_type"
    const val DELIVERY_IS_PREFILLED = "is_prefilled"
    const val DELIVERY_RETURNING_BUYER = "buyer_delivery"

    /**
     * Used as a divisor to turn cent amounts into whole units with integer division, so 1999
     * becomes 19.
     */
    const val ONE_HUNDRED_PERCENT = 100

    // Events
    const val EVENT_DELIVERY_ORDER_CHECK_CLICK = "delivery_order_check"
}
