/*
 * Inputs for the terms-and-conditions section: each variant looks up the first
 * TermsAndConditionsViewModel in the given list and passes itself to that view model's
 * updateState.
 */
package com.norravia.delivery.sectionflow.termsAndConditions

import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditions

sealed class TermsAndConditionsSummary : SummarySectionInput {
    /**
     * If the list holds no TermsAndConditionsViewModel, the cast yields null and the input is
     * dropped.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.find { it is TermsAndConditionsViewModel } as? TermsAndConditionsViewModel)
            ?.updateState(this)
    }

    data class Init(
        val metadata: TermsAndConditions.Metadata?,
        val sectionInfo: SectionInfo
    ) : TermsAndConditionsSummary()

    data class OpenUrl(val url: String) : TermsAndConditionsSummary()
}
