/*
 * Maps an operator id sent by the API to the texts shown for that operator, choosing the seller or
 * buyer variant. When no enum entry has that id, it falls back to an Unknown info that carries a
 * title supplied by the caller. Each entry holds its id, both info values, a delivery type and a
 * flag for label printing. The type is POINT_TO_POINT and the flag is false unless the entry says
 * otherwise.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.ui.R

/**
 * Uses the null-returning lookup, so unknown ids never throw. The match is case-sensitive:
 * "FAN_COURIER" with isSeller false gives FAN_COURIER.buyerInfo, while "fan_courier" gives
 * Unknown(default).
 */
fun getDeliveryOperatorInfo(
    id: String,
    isSeller: Boolean,
    default: String
): DeliveryOperatorInfo =
    DeliveryOperator.findByIdOrNull(id)?.let {
        if(isSeller) it.sellerInfo else it.buyerInfo
    } ?: DeliveryOperatorInfo.Unknown(default)

/**
 * The delivery operators the flow knows by the id the API sends (upper case), each with the texts
 * shown to the seller and to the buyer.
 */
enum class DeliveryOperator(
    val id: String,
    val sellerInfo: DeliveryOperatorInfo,
    val buyerInfo: DeliveryOperatorInfo,
    val deliveryOperatorType: DeliveryOperatorType = DeliveryOperatorType.POINT_TO_POINT,
    val doYouNeedToPrintTheLabel: Boolean = false,
) {
    // Entries are matched by their id argument, not by their enum name, and the two can differ:
    // POCZTA_POLSKA has the id "POCZTA".
    INPOST(
        "INPOST",
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_paczkomat_in_post),
        DeliveryOperatorInfo.Known(
            R.string.olx_checkout_ad_delivery_paczkomat_in_post,
            R.string.dlv_checkout_delivery_method_operator_desc_inpost,
        ),
    ),
    POCZTA_POLSKA(
        "POCZTA",
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_poczta_polska),
        DeliveryOperatorInfo.Known(
            R.string.olx_checkout_ad_delivery_poczta_polska,
            R.string.dlv_checkout_delivery_method_operator_desc_poczta,
        ),
    ),
    RUCH(
        "RUCH",
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_orlen_paczka),
        DeliveryOperatorInfo.Known(
            R.string.olx_checkout_ad_delivery_orlen_paczka,
            R.string.dlv_checkout_delivery_method_operator_desc_ruch,
        ),
    ),
    POSTA_ROMANA(
        "POSTA_ROMANA",
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_posta_romana),
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_posta_romana),
    ),
    FAN_COURIER(
        "FAN_COURIER",
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_fan_courier),
        DeliveryOperatorInfo.Known(R.string.olx_checkout_ad_delivery_fan_courier),
        DeliveryOperatorType.DOOR_TO_DOOR,
        doYouNeedToPrintTheLabel = true,
    );

    companion object {
        /**
         * Does a linear scan of entries and returns the first entry whose id matches. The entry
         * ids are all distinct, so at most one entry can match.
         */
        fun findByIdOrNull(id: String): DeliveryOperator? = entries.firstOrNull { it.id == id }

        /**
         * Throws NoSuchElementException for an unknown id, where findByIdOrNull would return null.
         */
        fun findById(id: String): DeliveryOperator = entries.first { it.id == id }
    }
}
