/*
 * Describes a prefill-decision section that acts only in summary mode: there it builds a
 * PrefillDecisionSummary.Init from its consent, state and id plus the provider's prefill decision
 * data, and requests a visibility update for PrefillDecisionData.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.summary.sections.prefillDecision.PrefillDecisionData
import com.norravia.delivery.sectionflow.summary.sections.prefillDecision.PrefillDecisionSummary

internal data class SummaryPrefillDecision(
    val consent: Boolean,
    override val state: State,
    override val id: String
): SectionAvailable {
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return PrefillDecisionSummary.Init(id, consent, state, sectionInfoProvider.prefillDecision())
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PrefillDecisionData::class)
    }

    /**
     * In input mode it supplies no SectionInput, and the matching visibility hook below makes no
     * update.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return null
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {}

}
