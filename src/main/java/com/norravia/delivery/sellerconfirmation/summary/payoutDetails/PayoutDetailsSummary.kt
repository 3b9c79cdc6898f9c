/*
 * Inputs for the payout details summary section; each one hands itself to that section's view
 * model.
 */
package com.norravia.delivery.sellerconfirmation.summary.payoutDetails

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput

sealed interface PayoutDetailsSummary : SummarySectionInput {
    data class Init(val iban: String) : PayoutDetailsSummary
    data object Edit : PayoutDetailsSummary

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        // With no matching view model in the list, the input is dropped.
        vms.filterIsInstance<PayoutDetailsSummaryViewModel>().firstOrNull()?.updateState(this)
    }
}
