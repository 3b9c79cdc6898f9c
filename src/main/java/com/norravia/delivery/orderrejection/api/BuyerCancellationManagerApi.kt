/*
 * Adapts the Retrofit BuyerCancellationApi to the generic OrderRejectionApi, with CancellationItem
 * as the item type, so code written against OrderRejectionApi can drive the cancellation
 * endpoints. Each method passes its arguments unchanged to the same-named Retrofit method and
 * returns that result as is, with no mapping, caching or error handling.
 */
package com.norravia.delivery.orderrejection.api

import com.norravia.delivery.orderrejection.api.model.CancellationItem
import com.norravia.delivery.orderrejection.api.model.error.RejectionReasonError
import com.norravia.delivery.orderrejection.api.model.request.RejectReasonRequest
import com.norravia.delivery.orderrejection.api.model.request.RejectRequest
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import javax.inject.Inject

class BuyerCancellationManagerApi @Inject constructor(
    private val buyerCancellationApi: BuyerCancellationApi
) : OrderRejectionApi<CancellationItem> {
    /**
     * Any exception thrown by the Retrofit call reaches the caller untouched.
     */
    override suspend fun getRejectionNext(
        orderId: String
    ): ServerResponse<List<CancellationItem>> =
        buyerCancellationApi.getRejectionNext(orderId)

    override suspend fun submitRejectionConfirmation(
        orderId: String,
        body: RejectRequest
    ): SubmitResponse<Unit> =
        buyerCancellationApi.submitRejectionConfirmation(orderId, body)

    override suspend fun submitRejectionReason(
        orderId: String,
        reason: RejectReasonRequest
    ): SubmitResponse<RejectionReasonError> =
        buyerCancellationApi.submitRejectionReason(orderId, reason)
}
