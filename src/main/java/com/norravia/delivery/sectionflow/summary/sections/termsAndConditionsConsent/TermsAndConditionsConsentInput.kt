/*
 * Inputs for the terms-and-conditions consent section of the summary, each routing itself to that
 * section's view model for it to apply. Init carries the order's starting data; the other cases
 * carry single changes.
 */
package com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent

sealed class TermsAndConditionsConsentInput : SummarySectionInput {

    /**
     * If the list holds no TermsAndConditionsConsentViewModel, the input is silently dropped. If
     * it holds several, only the first receives it.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        vms.filterIsInstance<TermsAndConditionsConsentViewModel>()
            .firstOrNull()
            ?.updateState(this)
    }

    data class Init(
        val orderId: String,
        val consent: Boolean,
        val metadata: TermsAndConditionsConsent.Metadata
    ) : TermsAndConditionsConsentInput()

    data class ChangeConsent(
        val value: Boolean,
    ) : TermsAndConditionsConsentInput()

    data class OpenUrl(
        val url: String,
    ) : TermsAndConditionsConsentInput()

    data class Error(
        val hasError: Boolean,
    ) : TermsAndConditionsConsentInput()
}
