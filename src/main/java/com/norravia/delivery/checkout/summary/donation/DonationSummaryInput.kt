/*
 * Defines the inputs the donation summary sends back into the section flow, each routing itself to
 * the matching view model.
 */
package com.norravia.delivery.checkout.summary.donation

import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput

sealed class DonationSummaryInput : SummarySectionInput {

    /**
     * Picks the first DonationSummaryViewModel in vms; if none is present, the input is dropped.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        val vm = vms.firstOrNull { it is DonationSummaryViewModel } as? DonationSummaryViewModel
        vm?.updateState(this)
    }

    data object Edit : DonationSummaryInput()

    data class Init(
        val id: String,
        val selected: PriceResponse
    ) : DonationSummaryInput()
}
