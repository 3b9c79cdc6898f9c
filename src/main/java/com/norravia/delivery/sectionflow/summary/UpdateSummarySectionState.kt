/*
 * Routes a summary-section input to the section view model that handles its concrete type. Callers
 * can then push any SummarySectionInput at the whole list of sections without knowing which
 * section owns it. The when branch checks the input's runtime type and narrows it. It then picks
 * the first view model of the matching class in the list and calls its updateState with the
 * narrowed input.
 */
package com.norravia.delivery.sectionflow.summary

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.price.PriceInput
import com.norravia.delivery.sectionflow.price.PriceViewModel
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliverySummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InvoiceSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.PersonalDetailsSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummary
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummaryViewModel
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentInput
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentViewModel

/**
 * Nothing happens if the list holds no view model of the matching class, or if the input is none
 * of the six listed types. Only the first match is updated when several view models share a class.
 */
internal fun List<SectionViewModel<*, *>>.updateSummarySectionState(input: SummarySectionInput) {
    // Branches are tested top to bottom, so order only matters if one input object implements more
    // than one of these types.
    when (input) {
        is InvoiceSummaryInput -> filterIsInstance<InvoiceSummaryViewModel>().firstOrNull()
            ?.updateState(input)

        is ServicePointSummary -> filterIsInstance<ServicePointSummaryViewModel>().firstOrNull()
            ?.updateState(input)

        is PersonalDetailsSummaryInput -> filterIsInstance<PersonalDetailsSummaryViewModel>().firstOrNull()
            ?.updateState(input)

        is DeliverySummaryInput -> filterIsInstance<DeliveryMethodSectionViewModel>().firstOrNull()
            ?.updateState(input)

        is TermsAndConditionsConsentInput -> filterIsInstance<TermsAndConditionsConsentViewModel>().firstOrNull()
            ?.updateState(input)

        is PriceInput -> filterIsInstance<PriceViewModel>().firstOrNull()
            ?.updateState(input)

        else -> return
    }
}
