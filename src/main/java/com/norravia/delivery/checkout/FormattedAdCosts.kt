/*
 * Holds the already formatted price strings for an ad, with its service and delivery costs, and
 * turns the pair of their discount types into one disclaimer type.
 */
package com.norravia.delivery.checkout

import java.io.Serializable

data class FormattedAdCosts(
    val itemPrice: String? = null,
    val servicePrice: FormattedServiceCost? = null,
    val deliveryPrice: FormattedDeliveryCost? = null,
    val totalPrice: String? = null,
    val totalPriceMinusDelivery: String? = null,
) : Serializable {
    /**
     * Cases are checked top to bottom, and a null cost object counts the same as a null discount
     * type. For example, a REWARD service cost with deliveryPrice = null gives
     * REWARD_SAFETY_PACKAGE.
     */
    fun discountDisclaimerType(): DiscountDisclaimerType {
        return when {
            servicePrice?.discountType == null && deliveryPrice?.discountType == null -> {
                DiscountDisclaimerType.NO_DISCOUNT
            }
            servicePrice?.discountType == FormattedDiscountType.REWARD && deliveryPrice?.discountType == FormattedDiscountType.REWARD -> {
                DiscountDisclaimerType.REWARD_SAFETY_PACKAGE_DELIVERY
            }
            servicePrice?.discountType == FormattedDiscountType.REWARD && deliveryPrice?.discountType == FormattedDiscountType.CAMPAIGN -> {
                DiscountDisclaimerType.REWARD_SAFETY_PACKAGE_MARKETING_DISCOUNT
            }
            servicePrice?.discountType == FormattedDiscountType.REWARD && deliveryPrice?.discountType == null -> {
                DiscountDisclaimerType.REWARD_SAFETY_PACKAGE
            }
            servicePrice?.discountType == null && deliveryPrice?.discountType == FormattedDiscountType.CAMPAIGN -> {
                DiscountDisclaimerType.MARKETING_DISCOUNT
            }
            // Any pair not matched above falls through to UNKOWN. For example, a CAMPAIGN discount
            // on the service cost matches no case.
            servicePrice?.discountType == null && deliveryPrice?.discountType == FormattedDiscountType.REWARD -> {
                DiscountDisclaimerType.REWARD_DELIVERY
            }
            else -> DiscountDisclaimerType.UNKOWN
        }
    }
}
