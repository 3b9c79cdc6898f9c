/*
 * Describes a seller-details section that shows only on the summary. It wraps its SellerDetails in
 * a SellerDetailsSummary.Init and marks SellerDetailsSummaryData visible, while the input-page
 * hooks return null or do nothing.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsSummary
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsSummaryData

data class SummarySellerDetails(
    val data: SellerDetails,
    override val state: State,
    override val id: String
) : SectionAvailable {
    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // Unlike the price section, no provider data is used here, and id and state are not passed
        // on.
        return SellerDetailsSummary.Init(data)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(SellerDetailsSummaryData::class)
    }

    /**
     * Returning null means no input-page section is built for seller details.
     */
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return null
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) = Unit
}
