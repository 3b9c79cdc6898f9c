package com.norravia.delivery.checkout

/**
 * Which disclaimer the ad's delivery costs call for, from the discounts of the service and the
 * delivery cost.
 */
enum class DiscountDisclaimerType {
    NO_DISCOUNT,
    REWARD_SAFETY_PACKAGE_DELIVERY,
    REWARD_SAFETY_PACKAGE_MARKETING_DISCOUNT,
    REWARD_SAFETY_PACKAGE,
    MARKETING_DISCOUNT,
    REWARD_DELIVERY,
    UNKOWN,
}
