/*
 * Describes a terms-and-conditions consent section that exists only on the summary step. Its
 * summary init carries the section id, the current consent flag and the metadata, and summary
 * visibility is keyed to TermsAndConditionsConsentData. The input-step hooks return null or do
 * nothing.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentData
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentInput

data class SummaryTermsAndConditionsConsent(
    override val id: String,
    override val state: State,
    val consent: Boolean,
    val metadata: TermsAndConditionsConsent.Metadata,
) : SectionAvailable {

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // Builds TermsAndConditionsConsentInput.Init rather than a summary type and never reads
        // sectionInfoProvider, so all three values come from this object.
        return TermsAndConditionsConsentInput.Init(
            id,
            consent,
            metadata,
        )
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(TermsAndConditionsConsentData::class)
    }

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // Null means no input-step section is built for consent.
        return null
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        // Not supported
    }
}
