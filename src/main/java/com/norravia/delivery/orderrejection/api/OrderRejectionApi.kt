/*
 * Common contract for the rejection flow's network calls, generic over the item type returned by
 * getRejectionNext; SellerRejectionManagerApi and BuyerCancellationManagerApi implement it with
 * RejectionItem and CancellationItem.
 */
package com.norravia.delivery.orderrejection.api

import com.norravia.delivery.orderrejection.api.model.error.RejectionReasonError
import com.norravia.delivery.orderrejection.api.model.request.RejectReasonRequest
import com.norravia.delivery.orderrejection.api.model.request.RejectRequest
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse

/**
 * ReturnItem only affects getRejectionNext; the two submit methods keep fixed request and response
 * types in every implementation.
 */
interface OrderRejectionApi<ReturnItem> {

    suspend fun getRejectionNext(
        orderId: String,
    ): ServerResponse<List<ReturnItem>>

    suspend fun submitRejectionConfirmation(
        orderId: String,
        body: RejectRequest,
    ): SubmitResponse<Unit>

    suspend fun submitRejectionReason(
        orderId: String,
        reason: RejectReasonRequest,
    ): SubmitResponse<RejectionReasonError>

}
