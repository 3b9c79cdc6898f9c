/*
 * Holds the display-ready rewards summary for the checkout rewards section. fromMetadata copies
 * most payload fields unchanged, formats the discounted amount into text with the supplied
 * formatter, and turns each applied reward DTO into an AppliedReward entry.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsRewardsContext

data class RewardsContextData(
    val variant: LoyaltyPointsRewardsContext.Variant,
    val pointsFromTransaction: Int,
    val pointsMonthlyCapAmount: Int,
    val discountedAmount: String?,
    val isMonthlyCapReached: Boolean,
    val appliedRewards: List<AppliedReward>? = null,
    val boosterContext: LoyaltyPointsRewardsContext.BoosterContext? = null
) {

    companion object {
        /**
         * Built here, appliedRewards is a list even when the payload has no rewards; it is null
         * only when the class is constructed directly without it.
         */
        fun fromMetadata(
            metadata: LoyaltyPointsRewardsContext.Metadata,
            priceFormatter: PriceFormatter
        ) = RewardsContextData(
            variant = metadata.variant,
            pointsFromTransaction = metadata.pointsFromTransaction,
            pointsMonthlyCapAmount = metadata.pointsMonthlyCapAmount,
            discountedAmount = priceFormatter(metadata.discountedAmount),
            isMonthlyCapReached = metadata.isMonthlyCapReached,
            appliedRewards = metadata.appliedRewards.map {
                AppliedReward.fromAppliedRewardDTO(
                    it
                )
            },
            boosterContext = metadata.boosterContext
        )
    }
}
