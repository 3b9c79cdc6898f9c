/*
 * Holds a loyalty points opt-in decision and an item price as an available checkout section with
 * an id and state, and takes part only in the summary phase. The summary hooks register
 * OptInDecisionData with the visibility decider and build an OptInDecisionInput.Init from the
 * decision, the price and the section id.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin.OptInDecisionData
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin.OptInDecisionInput

data class LoyaltyPointsOptInDecisionSectionAvailable(
    override val id: String,
    override val state: State,
    val decision: LoyaltyPointsOptInDecision,
    val itemPrice: Int
): SectionAvailable {
    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        // No-op: No input visibility
    }
    /**
     * Returning null means this section gives no input-phase init value.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? = null
    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(OptInDecisionData::class)
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput =
        OptInDecisionInput.Init(decision, itemPrice,id)

}
