/*
 * Supplies the network call for the inherited prefill decision summary: submitPrefillDecision
 * wraps the consent flag in a PrefillDecisionRequest and sends it to CheckoutOrderApi for the
 * given order. All other behaviour, and the bug tracker, belong to
 * PrefillDecisionSummaryViewModel.
 */
package com.norravia.delivery.checkout.summary.prefillDecision

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.checkout.inputpage.api.models.request.PrefillDecisionRequest
import com.norravia.delivery.sectionflow.summary.sections.prefillDecision.PrefillDecisionSummaryViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrefillDecisionViewModel @Inject constructor(
    bugTracker: BugTrackerInterface,
    private val orderApi: CheckoutOrderApi,
) : PrefillDecisionSummaryViewModel(bugTracker) {

    override suspend fun submitPrefillDecision(orderId: String, consent: Boolean) =
        orderApi.submitPrefillDecision(orderId, PrefillDecisionRequest(consent))
}
