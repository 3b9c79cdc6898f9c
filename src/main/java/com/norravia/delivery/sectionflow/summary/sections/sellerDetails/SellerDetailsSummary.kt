/*
 * Carries seller details into the summary flow; updateState passes this input to the first
 * SellerDetailsViewModel in the given list and does nothing when none is present.
 */
package com.norravia.delivery.sectionflow.summary.sections.sellerDetails

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails

sealed class SellerDetailsSummary : SummarySectionInput {
    data class Init(
        val sellerDetails: SellerDetails
    ) : SellerDetailsSummary()

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.firstOrNull { it is SellerDetailsViewModel } as? SellerDetailsViewModel)?.updateState(this)
    }
}
