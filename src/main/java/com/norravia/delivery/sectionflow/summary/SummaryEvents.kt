/*
 * Summary-specific events on top of SectionEvents: open payment with payment and return links,
 * edit the section of a given SectionData class, or drop state and go back.
 */
package com.norravia.delivery.sectionflow.summary

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionEvents
import kotlin.reflect.KClass

sealed interface SummaryEvents : SectionEvents {
    data class PaymentScreen(val paymentLink: String, val returnLink: String) : SummaryEvents
    data class ShowEditSection(val targetSectionData: KClass<out SectionData>) : SummaryEvents
    data object DropCurrentStateAndNavBack : SummaryEvents
}
