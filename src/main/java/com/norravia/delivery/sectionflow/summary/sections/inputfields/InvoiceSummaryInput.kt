/*
 * Routes an invoice summary edit to its view model: updateState takes the first
 * InvoiceSummaryViewModel in the list and hands it this input.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel

data class InvoiceSummaryInput(override val value: InputFieldsSummaryInput) :
    HasInputFieldsSummaryInput {

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        // If the list is empty or has no InvoiceSummaryViewModel, the edit is dropped without an
        // error.
        vms.firstOrNull { it is InvoiceSummaryViewModel }
            ?.let { it as? InvoiceSummaryViewModel }
            ?.updateState(this)
    }
}
