package com.norravia.delivery.sectionflow.domain

/**
 * Sellers and buyers get different texts for the same operator; an unmatched id falls back to
 * Unknown showing the given default text.
 */
fun getDeliveryOperatorInfo(
    id: String,
    isSeller: Boolean,
    default: String
): DeliveryOperatorInfo =
    DeliveryOperator.findByIdOrNull(id)?.let {
        if(isSeller) it.sellerInfo else it.buyerInfo
    } ?: DeliveryOperatorInfo.Unknown(default)
