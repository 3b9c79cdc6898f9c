/*
 * Reduces OrderPrices into the DeliveryCost summary the buy screen binds to. Shipment components
 * are selected once and then feed the cheapest-price choice, the operator list, the
 * differing-price check and a separate search for the lowest pre-discount price. The service fee
 * comes from the FEE_SERVICE component. Reward detection scans every component, while campaign
 * detection scans only shipment ones.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad.buy

import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.v4.DiscountType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceKind
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices

data class DeliveryCost(
    val minPrice: Int,
    val discountedShipmentPrice: Int?,
    val lowestPriceBeforeDiscountInPast30Days: Int?,
    val rewardDiscountIsPresent: Boolean,
    val currency: String,
    val paymentMethod: PaymentMethod,
    val operators: List<String>,
    val operatorWithLowestPriceBeforeDiscountInPast30Days: String?,
    val haveDifferentPrices: Boolean,
    val serviceFeePrice: Int? = null,
    val serviceFeePriceDiscounted: Int? = null,
    val numberOfRelevantRewards: Int = 0,
    val shipmentCampaignDiscountPresent: Boolean
)


internal fun OrderPrices.toDeliveryCost(
    currencyMap: Map<String, String>
): DeliveryCost {
    val servicePoint = mutableListOf<String>()
    val paymentMethod = data.paymentMethod
    val shipmentComponents = data.components.filter { it.code.kind == OrderPriceKind.SHIPMENT }
    val shipmentService = data.components.find { it.code == OrderPriceType.FEE_SERVICE }
    val hasCampaignDiscount = shipmentComponents.any { it.value.discountType == DiscountType.CAMPAIGN }
    val hasRewardApplied = data.components.any { it.value.discountType == DiscountType.REWARD }

    val isNoFee = shipmentService?.value?.amount
    val iosPositiveMonthlyLimit = shipmentService?.value?.discountedAmount

    val haveDifferentShippingPrices = haveDifferentShippingPrices(shipmentComponents)

    /**
     * The effective price is discountedAmount only when it is non-null and lower than amount:
     * amount 20 with discount 15 ranks as 15, and with discount 25 ranks as 20. No shipment
     * components gives null.
     */
    val cheapestShipmentComponent = shipmentComponents.minByOrNull {
        if (it.value.discountedAmount != null && it.value.discountedAmount < it.value.amount) it.value.discountedAmount else it.value.amount
    }

    /**
     * minPrice takes the undiscounted amount of the cheapest component, not its effective price,
     * and falls back to 0 when there is none.
     */
    val mainPrice =
        cheapestShipmentComponent?.value?.amount ?: 0
    val paymentPrice = cheapestShipmentComponent?.value?.discountedAmount
    /**
     * An absent currency code, or one with no entry in currencyMap, becomes an empty string.
     */
    val currency = cheapestShipmentComponent?.value
        ?.currency
        ?.let { currencyMap[it] } ?: ""
    /**
     * Components without an operator are skipped, and duplicate operators are kept.
     */
    val deliveryOperators = shipmentComponents.mapNotNull { it.code.operator?.value }
    servicePoint.addAll(deliveryOperators)

    /**
     * This considers only components that have both a pre-discount amount and an operator. On
     * ties, minByOrNull returns the first one.
     */
    val hasAppFreeRateFirstProduct = shipmentComponents
        .filter { it.code.kind == OrderPriceKind.SHIPMENT }
        .filter {
            it.value.amountBeforeDiscount != null && it.code.operator != null
        }
        .minByOrNull {
            it.value.amountBeforeDiscount ?: 0
        }

    val oldAmount = hasAppFreeRateFirstProduct?.value?.amountBeforeDiscount
    val oldAmountOperator = hasAppFreeRateFirstProduct?.code?.operator?.value


    /**
     * numberOfRelevantRewards is not set here, so it keeps its default of 0.
     */
    return DeliveryCost(
        minPrice = mainPrice,
        discountedShipmentPrice = paymentPrice,
        lowestPriceBeforeDiscountInPast30Days = oldAmount,
        rewardDiscountIsPresent = hasRewardApplied,
        currency = currency,
        paymentMethod = paymentMethod,
        operators = servicePoint,
        operatorWithLowestPriceBeforeDiscountInPast30Days = oldAmountOperator,
        haveDifferentPrices = haveDifferentShippingPrices,
        serviceFeePrice = isNoFee,
        serviceFeePriceDiscounted = iosPositiveMonthlyLimit,
        shipmentCampaignDiscountPresent = hasCampaignDiscount
    )
}

private fun haveDifferentShippingPrices(shipmentComponents: List<OrderPrices.Component>): Boolean {
    // A null discountedAmount counts as its own value, so components priced 10/null and 10/8 count
    // as different. Zero or one component yields false.
    return shipmentComponents.distinctBy { it.value.discountedAmount }.size > 1 ||
            shipmentComponents.distinctBy { it.value.amount }.size > 1
}
