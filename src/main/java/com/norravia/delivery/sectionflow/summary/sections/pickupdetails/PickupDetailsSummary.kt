/*
 * Defines the inputs for the pickup details summary section: an initial posting window, or an edit
 * request. Each input passes itself to the matching view model.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow

sealed interface PickupDetailsSummary: SummarySectionInput {
    data class Init(val postingWindow: PostingWindow) : PickupDetailsSummary
    data object Edit : PickupDetailsSummary

    /**
     * Only the first PickupDetailsSummaryViewModel in the list gets the input. If the list has
     * none, nothing happens.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        vms.filterIsInstance<PickupDetailsSummaryViewModel>().firstOrNull()?.updateState(this)
    }
}
