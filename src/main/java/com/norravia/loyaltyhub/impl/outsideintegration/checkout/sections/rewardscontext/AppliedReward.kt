/*
 * Maps the reward kinds from the checkout rewards payload to enum entries that carry string
 * resources describing them; the companion converts a DTO to its entry.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.annotation.StringRes
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsRewardsContext
import com.norravia.ui.R

enum class AppliedReward(
    @StringRes val appliedRewardDescription: Int,
    @StringRes val rebrandValue: Int? = null
) {
    /**
     * Only the service fee discount has a rebrand string, so rebrandValue stays null here.
     */
    FREE_DELIVERY(R.string.loyalty_checkout_rewards_title_free_shipment),
    SAFETY_PACKAGE_DISCOUNT(
        R.string.loyalty_checkout_rewards_title_service_fee,
        R.string.loyalty_checkout_rewards_title_service_fee_rebrand
    );

    companion object {
        /**
         * With no else branch, this when compiles only while it covers every AppliedRewardDTO
         * case.
         */
        fun fromAppliedRewardDTO(appliedRewardDTO: LoyaltyPointsRewardsContext.AppliedRewardDTO) =
            when (appliedRewardDTO) {
                LoyaltyPointsRewardsContext.AppliedRewardDTO.FreeDelivery -> FREE_DELIVERY
                LoyaltyPointsRewardsContext.AppliedRewardDTO.SafetyPackageDiscount -> SAFETY_PACKAGE_DISCOUNT
            }
    }
}
