/*
 * Maps a terms-and-conditions section onto the summary step only. The summary init pairs this
 * object's metadata with the result of the provider's termsAndConditions(), and summary visibility
 * is keyed to TermsAndConditionsData. The input-step hooks return null or do nothing, so this
 * section never produces an input.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditions
import com.norravia.delivery.sectionflow.termsAndConditions.TermsAndConditionsData
import com.norravia.delivery.sectionflow.termsAndConditions.TermsAndConditionsSummary

/**
 * Metadata defaults to null and is passed to the summary init unchanged, so that init can receive
 * a null metadata.
 */
data class SummaryTermsAndConditions(
    val metadata: TermsAndConditions.Metadata? = null,
    override val id: String,
    override val state: State,
) : SectionAvailable {
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return TermsAndConditionsSummary.Init(
            metadata,
            sectionInfoProvider.termsAndConditions(),
        )
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(TermsAndConditionsData::class)
    }

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return null
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        // Not supported
    }
}
