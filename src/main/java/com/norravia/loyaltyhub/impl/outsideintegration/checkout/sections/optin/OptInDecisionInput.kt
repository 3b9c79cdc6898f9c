/*
 * Inputs for the checkout summary's opt-in decision section; each variant delivers itself to the
 * opt-in view model through the shared updateState.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsOptInDecision

interface OptInDecisionInput : SummarySectionInput {

    /**
     * Only the first OptInDecisionViewModel in the list receives the input; if none is present,
     * the input is dropped without error.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        vms.firstOrNull { it is OptInDecisionViewModel }
            ?.let { it as? OptInDecisionViewModel }
            ?.updateState(this)
    }

    /**
     * Carries the decision together with the item price and order identifier.
     */
    data class Init(
        val decision: LoyaltyPointsOptInDecision,
        val itemPrice: Int,
        val orderId: String,
    ) : OptInDecisionInput

    data class TermsAndConditionsVariant(
        val url: String,
    ) : OptInDecisionInput

    data class TermsAndConditionsGeneral(
        val url: String,
    ) : OptInDecisionInput

    data class CheckboxCheckedChange(
        val checked: Boolean,
    ) : OptInDecisionInput
}
