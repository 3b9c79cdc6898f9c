/*
 * Supplies the checkout payment section's submit step by overriding submitPaymentMethod from
 * PaymentSectionViewModel. The chosen method is wrapped in a PaymentValidationRequest and sent
 * through the Checkout-qualified OrderApi. Hilt injects that OrderApi, while the bug tracker is
 * passed straight to the base class.
 */
package com.norravia.delivery.checkout.inputpage.section.payment

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.inputpage.api.OrderApi
import com.norravia.delivery.checkout.inputpage.api.models.request.PaymentValidationRequest
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.validationerror.PaymentMethodErrors
import com.norravia.delivery.sectionflow.input.sections.payment.PaymentSectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentSectionViewModelImpl @Inject constructor(
    @Checkout private val orderApi: OrderApi,
    bugTracker: BugTrackerInterface,
) : PaymentSectionViewModel(bugTracker) {
    override suspend fun submitPaymentMethod(
        paymentMethod: PaymentMethod
    ): SubmitResponse<PaymentMethodErrors> =
        orderApi.submitPaymentMethod(this@PaymentSectionViewModelImpl.id, PaymentValidationRequest(paymentMethod))
}
