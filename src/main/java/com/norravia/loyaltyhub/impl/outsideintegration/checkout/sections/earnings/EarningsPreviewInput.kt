/*
 * Defines the inputs for the earnings preview section; each input finds the first
 * EarningsPreviewViewModel in the list of section view models and hands itself to it.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsEarningsPreview

interface EarningsPreviewInput: SummarySectionInput {
    data class Init(
        val earnings: LoyaltyPointsEarningsPreview
    ) : EarningsPreviewInput

    /**
     * If no view model in the list is an EarningsPreviewViewModel, the input is dropped without
     * any effect.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.firstOrNull { it is EarningsPreviewViewModel } as? EarningsPreviewViewModel)?.apply {
            updateState(this@EarningsPreviewInput)
        }
    }
}
