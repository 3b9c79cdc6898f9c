/*
 * Supplies the seller confirmation submit step for the shared prefill-decision summary logic held
 * in the parent class, which receives the bug tracker.
 */
package com.norravia.delivery.sellerconfirmation.summary.prefillDecision

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.summary.sections.prefillDecision.PrefillDecisionSummaryViewModel
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import com.norravia.delivery.sellerconfirmation.api.models.request.PrefillDecisionRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrefillDecisionViewModel @Inject constructor(
    bugTracker: BugTrackerInterface,
    private val orderApi: SellerConfirmationOrderApi,
) : PrefillDecisionSummaryViewModel(bugTracker) {

    /**
     * Wraps the consent flag in a PrefillDecisionRequest for the given order and returns the API's
     * response as is, with no mapping or error handling here.
     */
    override suspend fun submitPrefillDecision(
        orderId: String,
        consent: Boolean,
    ): SubmitResponse<Unit> = orderApi.submitPrefillDecision(orderId, PrefillDecisionRequest(consent))
}
