/*
 * Models a prefill-decision section used only on the summary side: the summary init bundles id,
 * consent and state with the provider's prefill decision, visibility updates name
 * PrefillDecisionData, and both input hooks return null or Unit.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.summary.sections.prefillDecision.PrefillDecisionData
import com.norravia.delivery.sectionflow.summary.sections.prefillDecision.PrefillDecisionSummary

/**
 * The constructor order is consent, state, id, so positional calls must follow it.
 */
data class SummaryPrefillDecision(
    val consent: Boolean,
    override val state: State,
    override val id: String
) : SectionAvailable {

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        PrefillDecisionSummary.Init(id, consent, state, sectionInfoProvider.prefillDecision())

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) =
        decidesVisibility.updateVisibility(PrefillDecisionData::class)

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        null // not supported
    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) =
        Unit // not supported
}
