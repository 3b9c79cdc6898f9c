/*
 * Holds a loyalty points earnings preview as an available checkout section with an id and state,
 * and takes part only in the summary phase. The input hooks do nothing or return null. The summary
 * hooks register EarningsPreviewData with the visibility decider and build an
 * EarningsPreviewInput.Init from the held earnings.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings.EarningsPreviewData
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings.EarningsPreviewInput

data class LoyaltyPointsEarningsPreviewSectionAvailable(
    override val id: String,
    override val state: State,
    val earnings: LoyaltyPointsEarningsPreview
):SectionAvailable {
    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        // No-op: No input visibility
    }
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? = null
    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        // Registers a class, not a value, so the earnings content has no bearing on this call.
        decidesVisibility.updateVisibility(EarningsPreviewData::class)
    }

    /**
     * Ignores sectionInfoProvider, so the result depends only on earnings.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput =
        EarningsPreviewInput.Init(earnings)

}
