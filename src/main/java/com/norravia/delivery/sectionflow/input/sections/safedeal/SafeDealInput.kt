/*
 * Events for the purchase protection section, all sent to its view model. Init carries the link
 * and both windows, and TermsAndExclusions comes from the exceptions tap.
 */
package com.norravia.delivery.sectionflow.input.sections.safedeal

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow

sealed interface SafeDealInput : InputSectionInput {

    data class Init(
        val link: String,
        val claimWindow: DurationWindow,
        val verificationWindow: DurationWindow
    ) : SafeDealInput

    data object TermsAndExclusions : SafeDealInput

    /**
     * Only the first SafeDealViewModel in the list gets the event. If the list has none, the event
     * is dropped.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.filterIsInstance(SafeDealViewModel::class.java).firstOrNull())?.updateState(this)
    }
}
