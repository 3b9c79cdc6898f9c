/*
 * Sends a summary input to the one section view model that handles its kind. The list extension
 * matches the input's type, finds the first view model of the paired class and passes the input to
 * its updateState. Any other input type, or a list without that view model, changes nothing.
 */
package com.norravia.delivery.sectionflow.summary

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliverySummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InvoiceSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.PersonalDetailsSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel

interface SummarySectionInput : SectionInput

/**
 * Only the first match is updated, so further view models of the same class keep their state.
 */
fun List<SectionViewModel<*, *>>.updateSummarySectionState(input: SummarySectionInput) {
    when (input) {
        is InvoiceSummaryInput -> {
            // find returns the base type, so the safe cast narrows it to reach the typed
            // updateState, and a missing view model ends the chain at null.
            find { it is InvoiceSummaryViewModel }
                ?.let { it as? InvoiceSummaryViewModel }
                ?.updateState(input)
        }

        is PersonalDetailsSummaryInput -> {
            find { it is PersonalDetailsSummaryViewModel }
                ?.let { it as? PersonalDetailsSummaryViewModel }
                ?.updateState(input)
        }

        is DeliverySummaryInput -> {
            find { it is DeliveryMethodSectionViewModel }
                ?.let { it as? DeliveryMethodSectionViewModel }
                ?.updateState(input)
        }
    }
}
