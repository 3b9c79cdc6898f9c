/*
 * Base for submitting a confirmed rejection: invoke sends a RejectRequest through the injected
 * API's submitRejectionConfirmation and returns its SubmitResponse unchanged; subclasses only
 * choose which API to inject.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.api.OrderRejectionApi
import com.norravia.delivery.orderrejection.api.model.request.RejectRequest
import com.norravia.delivery.sectionflow.SubmitResponse

open class RejectOrderUseCase(
    private val rejectionApi: OrderRejectionApi<*>,
) {

    suspend operator fun invoke(oderId: String): SubmitResponse<Unit> {
        // Always sends reject = true; declining is never submitted here.
        return rejectionApi.submitRejectionConfirmation(
            orderId = oderId,
            body = RejectRequest(reject = true),
        )
    }
}
