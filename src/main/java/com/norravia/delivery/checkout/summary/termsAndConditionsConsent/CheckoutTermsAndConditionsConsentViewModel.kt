/*
 * Supplies the network call for the inherited terms and conditions consent section, sending the
 * opt-in choice to CheckoutOrderApi, while all other behaviour comes from
 * TermsAndConditionsConsentViewModel.
 */
package com.norravia.delivery.checkout.summary.termsAndConditionsConsent

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.sectionflow.api.models.request.TermsAndConditionsConsentRequest
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutTermsAndConditionsConsentViewModel @Inject constructor(
    bugTrackerInterface: BugTrackerInterface,
    private val orderApi: CheckoutOrderApi
) : TermsAndConditionsConsentViewModel(bugTrackerInterface) {

    /**
     * The order id is the inherited orderId, not a parameter as in the prefill decision call, and
     * the flag is wrapped in a TermsAndConditionsConsentRequest.
     */
    override suspend fun submitTermsAndConditionsOptIn(isOptedIn: Boolean) =
        orderApi.submitTermsAndConditionsConsent(orderId, TermsAndConditionsConsentRequest(isOptedIn))
}
