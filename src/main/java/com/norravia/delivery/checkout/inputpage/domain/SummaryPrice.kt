/*
 * Describes a price section that shows only on the summary. It turns its price details, metadata
 * and the provider's cost breakdown into a PriceInput.Init and marks PriceData visible, while both
 * input-page hooks produce nothing. rawData is carried along but is not read here.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import com.norravia.delivery.sectionflow.price.PriceData
import com.norravia.delivery.sectionflow.price.PriceDetails
import com.norravia.delivery.sectionflow.price.PriceInput

data class SummaryPrice(
    val rawData: List<PriceLineItemResponse>,
    val data: PriceDetails,
    val metadata: FlowMetadata?,
    override val state: State,
    override val id: String
) : SectionAvailable {
    /**
     * The cost breakdown is read from the provider on each call, so it reflects the provider's
     * state at that moment rather than anything stored in this section.
     */
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return PriceInput.Init(
            id,
            data,
            metadata,
            sectionInfoProvider.costBreakdown()
        )
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PriceData::class)
    }

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? = null

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) = Unit
}
