/*
 * Connects the shared terms-and-conditions consent logic to the seller confirmation order API by
 * providing only the submit call.
 */
package com.norravia.delivery.sellerconfirmation.summary.termsAndConditionsConsent

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.TermsAndConditionsConsentRequest
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent.TermsAndConditionsConsentViewModel
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerConfirmationTermsAndConditionsConsentViewModel @Inject constructor(
    bugTracker: BugTrackerInterface,
    private val orderApi: SellerConfirmationOrderApi,
) : TermsAndConditionsConsentViewModel(bugTracker) {

    /**
     * orderId is not a parameter here; it is the one inherited from the parent class. The opt-in
     * flag is wrapped in a request, and the API's response, typed with ValidationErrorResponse, is
     * returned unchanged.
     */
    override suspend fun submitTermsAndConditionsOptIn(isOptedIn: Boolean): SubmitResponse<ValidationErrorResponse> =
        orderApi.submitTermsAndConditionsConsent(orderId, TermsAndConditionsConsentRequest(isOptedIn))
}
