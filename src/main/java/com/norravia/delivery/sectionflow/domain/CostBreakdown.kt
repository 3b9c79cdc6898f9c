/*
 * Wraps price details as an available section that builds the same price init input for both the
 * input and summary flows. Visibility is also reported the same way in both flows, keyed on the
 * PriceData section type.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.price.PriceData
import com.norravia.delivery.sectionflow.price.PriceDetails
import com.norravia.delivery.sectionflow.price.PriceInput

internal data class CostBreakdown(
    val data: PriceDetails,
    override val state: State,
    override val id: String
) : SectionAvailable {

    /**
     * Section info comes from the provider's cost-breakdown entry, and this path always returns a
     * PriceInput.Init even though the return type allows null.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        PriceInput.Init(
            id,
            data,
            sectionInfo = sectionInfoProvider.costBreakdown()
        )

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? =
        toSectionInitInput(sectionInfoProvider)

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) =
        decidesVisibility.updateVisibility(PriceData::class)

    /**
     * The summary reuses the input visibility rule, so both flows hide or show the same PriceData
     * section.
     */
    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) =
        updateVisibilityInput(decidesVisibility)
}
