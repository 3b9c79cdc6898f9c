/*
 * Defines the inputs the checkout rewards section accepts: selecting rewards, asking why, and
 * initialising with the rewards payload. Each input hands itself to the section's view model.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsRewardsContext

sealed interface RewardsContextInput : SummarySectionInput {
    data object SelectRewards : RewardsContextInput
    data object OnWhyIsThat : RewardsContextInput
    data class Init(val earnings: LoyaltyPointsRewardsContext) : RewardsContextInput

    /**
     * Only the first RewardsContextViewModel in the list gets the input; if there is none, the
     * input is dropped.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        val model = vms.firstOrNull { it is RewardsContextViewModel }
        if (model is RewardsContextViewModel) {
            model.updateState(this)
        }
    }
}
