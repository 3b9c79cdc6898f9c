/*
 * Sends an input-section input to the matching view model in a list of section view models. The
 * input's runtime type picks a view model class, and the first instance of that class in the list
 * receives the input through updateState.
 */
package com.norravia.delivery.sectionflow.input

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliveryInput
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionViewModel
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionInput
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionViewModel
import com.norravia.delivery.sectionflow.input.sections.payment.PaymentSectionInput
import com.norravia.delivery.sectionflow.input.sections.payment.PaymentSectionViewModel
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsInput
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointSectionViewModel

/**
 * Does nothing when the list has no view model of the needed class, or when the input matches no
 * branch, as NoInput does. If the list has duplicates, only the first one in list order is
 * updated.
 */
internal fun List<SectionViewModel<*, *>>.updateInputSectionState(input: InputSectionInput) {
    // Branches are checked from top to bottom, so an input that implements more than one of these
    // interfaces is sent only by the first branch it matches.
    when (input) {
        is InvoiceSectionInput ->
            filterIsInstance<InvoiceSectionViewModel>().firstOrNull()?.updateState(input)
        is PaymentSectionInput ->
            filterIsInstance<PaymentSectionViewModel>().firstOrNull()?.updateState(input)
        is PersonalDetailsInput ->
            filterIsInstance<PersonalDetailsViewModel>().firstOrNull()?.updateState(input)
        is DeliveryInput ->
            filterIsInstance<DeliverySectionViewModel>().firstOrNull()?.updateState(input)
        is ServicePointInput ->
            filterIsInstance<ServicePointSectionViewModel>().firstOrNull()?.updateState(input)
    }
}
