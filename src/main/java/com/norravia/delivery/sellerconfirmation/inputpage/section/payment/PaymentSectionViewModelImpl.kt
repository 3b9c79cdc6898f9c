/*
 * Sends the chosen payment method to the order API for validation on the seller confirmation input
 * page. The base payment section view model receives the bug tracker, and this subclass supplies
 * only the network step. submitPaymentMethod wraps the method in a PaymentValidationRequest and
 * submits it under the view model's id. It then hands back the API's SubmitResponse, typed with
 * any payment method errors.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payment

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.validationerror.PaymentMethodErrors
import com.norravia.delivery.sectionflow.input.sections.payment.PaymentSectionViewModel
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.inputpage.api.OrderApi
import com.norravia.delivery.sellerconfirmation.inputpage.api.models.request.PaymentValidationRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentSectionViewModelImpl @Inject constructor(
    @SellerConfirmation private val orderApi: OrderApi,
    bugTracker: BugTrackerInterface,
) : PaymentSectionViewModel(bugTracker) {

    /**
     * Suspends on the caller's coroutine and returns the API response without any processing of
     * its own.
     */
    override suspend fun submitPaymentMethod(
        paymentMethod: PaymentMethod
    ): SubmitResponse<PaymentMethodErrors> =
        orderApi.submitPaymentMethod(
            id = id,
            body = PaymentValidationRequest(
                paymentMethod = paymentMethod
            )
        )
}
