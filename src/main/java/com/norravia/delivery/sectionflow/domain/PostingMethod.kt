/*
 * Converts a posting-method section, holding the supported API posting methods and an optional
 * selection, into input and summary inits plus visibility keys. Both inits work on labels made by
 * toLabel, not on the API values themselves.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.PostingMethod as ApiPostingMethod
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodInput
import com.norravia.delivery.sectionflow.input.sections.postingMethod.toLabel
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodSectionData
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummary
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummaryData

data class PostingMethod(
    override val id: String,
    override val state: State,
    val supportedMethods: List<ApiPostingMethod>,
    val selected: ApiPostingMethod?,
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // Each supported method becomes one label in the same order; a null selection stays null,
        // so the input can start with nothing chosen.
        return PostingMethodInput.Init(
            fulfillmentId = id,
            state = state,
            methods = supportedMethods.map { it.toLabel() },
            selected = selected?.toLabel(),
        )
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return PostingMethodSummary.Init(
            postingMethodLabel = requireNotNull(selected).toLabel()
        )
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PostingMethodSectionData::class)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PostingMethodSummaryData::class)
    }
}
