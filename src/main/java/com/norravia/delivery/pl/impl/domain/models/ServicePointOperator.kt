/*
 * Holds one delivery operator's display data: price texts default to empty strings, and opening
 * hours and the linked service point start null, all settable after construction.
 */
package com.norravia.delivery.pl.impl.domain.models

import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator

data class ServicePointOperator(
    val name: String,
    val position: Int,
    var localizedPrice: String = "",
    var localizedDiscountedPrice: String = "",
    var lowestPriceBeforeDiscountInPast30Days: String = "",
    var servicePoint: ServicePoint? = null,
    var openingHours: String? = null
) {
    /**
     * Each flag is true only when name exactly equals the matching DeliveryOperator value, so case
     * or spacing differences give false.
     */
    val isInPost get() = name == DeliveryOperator.INPOST.value
    val isPocztaPolska get() = name == DeliveryOperator.POCZTA.value
    val isRuch get() = name == DeliveryOperator.RUCH.value
}
