/*
 * Adapts an API posting window into a section that feeds both the pickup-details input and its
 * summary. Each init method wraps the stored window in the matching Init object. Each visibility
 * method names the section-data class whose visibility should be updated.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow as ApiPostingWindow
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsInput
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsSectionData
import com.norravia.delivery.sectionflow.summary.sections.pickupdetails.PickupDetailsSummary
import com.norravia.delivery.sectionflow.summary.sections.pickupdetails.PickupDetailsSummaryData

data class PostingWindow(
    override val id: String,
    override val state: State,
    val postingWindow: ApiPostingWindow
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // Passes state and id along with the window, and sectionInfoProvider is not consulted.
        return PickupDetailsInput.Init(state, postingWindow, id)
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PickupDetailsSectionData::class)
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // Unlike the input init, the summary receives only the window, not state or id.
        return PickupDetailsSummary.Init(postingWindow)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PickupDetailsSummaryData::class)
    }

}
