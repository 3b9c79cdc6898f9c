/*
 * Lists the kinds of price rows a checkout can show. Each one holds a string resource for its
 * title and may hold a second one for a tooltip. Serialization goes through PriceTypeSerializer.
 */
package com.norravia.delivery.sectionflow.api.models.response

import androidx.annotation.StringRes

import com.norravia.ui.R

import kotlinx.serialization.Serializable

@Serializable(with = PriceTypeSerializer::class)
enum class PriceType(
    @StringRes val text: Int,
    @StringRes val tooltip: Int? = null
) {
    ITEM(R.string.dlv_checkout_item_title),
    DELIVERY(R.string.dlv_checkout_delivery_price_title),
    /**
     * Only SERVICE_FEE and SELLER_FEE set a tooltip resource; every other entry leaves it null.
     */
    SERVICE_FEE(
        R.string.dlv_checkout_service_fee_price_title,
        R.string.dlv_checkout_ad_platform_service_description
    ),
    TOTAL(R.string.dlv_checkout_total_price_title),
    DONATION(R.string.dlv_checkout_donation_title),
    SAFE_DEAL(R.string.dlv_checkout_safedeal_title),
    SELLER_FEE(
        R.string.dlv_confirmation_seller_take_rate,
        R.string.dlv_confirmation_seller_take_rate_description
    ),
    /**
     * PriceTypeSerializer is given this entry as its default value.
     */
    UNKNOWN(R.string.dlv_confirmation_price_type_unknown),
}
