/*
 * Inputs for the prefill decision summary section: Init seeds the order, consent, state and
 * section data, while Edit changes only the consent.
 */
package com.norravia.delivery.sectionflow.summary.sections.prefillDecision

import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.SummarySectionInput

sealed class PrefillDecisionSummary : SummarySectionInput {
    data class Init(
        val orderId: String,
        val consent: Boolean,
        val state: State,
        val sectionInfo: SectionInfo,
    ) : PrefillDecisionSummary()

    data class Edit(
        val consent: Boolean,
    ) : PrefillDecisionSummary()

    /**
     * Only the first matching view model is updated; if there is none, nothing happens, and let {}
     * turns the result into Unit.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) =
        vms.filterIsInstance<PrefillDecisionSummaryViewModel>().firstOrNull()?.updateState(this)
            .let {}
}
