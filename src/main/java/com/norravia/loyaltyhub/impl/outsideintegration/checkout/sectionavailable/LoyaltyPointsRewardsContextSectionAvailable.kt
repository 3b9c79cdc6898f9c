/*
 * Holds a loyalty points rewards context as an available checkout section with an id and state,
 * and takes part only in the summary phase. The input hooks do nothing or return null. The summary
 * hooks register RewardsContextSectionData with the visibility decider and build a
 * RewardsContextInput.Init from the held data.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext.RewardsContextInput
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext.RewardsContextSectionData

data class LoyaltyPointsRewardsContextSectionAvailable(
    override val id: String,
    override val state: State,
    val data: LoyaltyPointsRewardsContext,
) : SectionAvailable {
    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        // No-op: No input visibility
    }

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? = null
    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        // Registers a class, so the visibility call is the same whatever the data holds.
        decidesVisibility.updateVisibility(RewardsContextSectionData::class)
    }

    /**
     * Ignores sectionInfoProvider and the id; only data reaches the init value.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput =
        RewardsContextInput.Init(data)

}
