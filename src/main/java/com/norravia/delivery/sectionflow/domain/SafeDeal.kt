/*
 * Turns safe-deal metadata into a section that appears only on the input side. The input init
 * copies the link, claim window and verification window from meta, and visibility is updated for
 * SafeDealSectionData.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.SafeDealInfo
import com.norravia.delivery.sectionflow.input.sections.safedeal.SafeDealInput
import com.norravia.delivery.sectionflow.input.sections.safedeal.SafeDealSectionData

data class SafeDeal(
    override val id: String,
    override val state: State,
    val meta: SafeDealInfo.Meta
) : SectionAvailable {

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return SafeDealInput.Init(
            meta.link,
            meta.claimWindow,
            meta.verificationWindow
        )
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(SafeDealSectionData::class)
    }

    /**
     * Returning null, together with the empty updateVisibilitySummary below, means this section
     * supplies nothing to the summary.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return null
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) { }
}
