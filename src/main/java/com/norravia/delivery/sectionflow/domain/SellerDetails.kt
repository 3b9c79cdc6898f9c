/*
 * Wraps API seller details as a section shown only in the summary. The input init returns null and
 * input visibility is left untouched. The summary init wraps the details, and visibility is
 * updated for SellerDetailsSummaryData.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails as ApiSellerDetails
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsSummary
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsSummaryData

/**
 * The constructor order is details, state, id, unlike sibling sections that start with id, so
 * positional calls must follow this order.
 */
data class SellerDetails(
    val sellerDetails: ApiSellerDetails,
    override val state: State,
    override val id: String
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return null
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return SellerDetailsSummary.Init(sellerDetails)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(SellerDetailsSummaryData::class)
    }
}
