/*
 * Adapts the Retrofit SellerRejectionApi to the generic OrderRejectionApi, with RejectionItem as
 * the item type, so code written against OrderRejectionApi can drive the rejection endpoints. Each
 * method passes its arguments unchanged to the same-named Retrofit method and returns that result
 * as is, with no mapping, caching or error handling.
 */
package com.norravia.delivery.orderrejection.api

import com.norravia.delivery.orderrejection.api.model.RejectionItem
import com.norravia.delivery.orderrejection.api.model.error.RejectionReasonError
import com.norravia.delivery.orderrejection.api.model.request.RejectReasonRequest
import com.norravia.delivery.orderrejection.api.model.request.RejectRequest
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import javax.inject.Inject

class SellerRejectionManagerApi @Inject constructor(
    private val sellerRejectionApi: SellerRejectionApi
) : OrderRejectionApi<RejectionItem> {

    /**
     * Any exception thrown by the Retrofit call reaches the caller untouched.
     */
    override suspend fun getRejectionNext(
        orderId: String
    ): ServerResponse<List<RejectionItem>> =
        sellerRejectionApi.getRejectionNext(orderId)

    override suspend fun submitRejectionConfirmation(
        orderId: String,
        body: RejectRequest
    ): SubmitResponse<Unit> =
        sellerRejectionApi.submitRejectionConfirmation(orderId, body)

    override suspend fun submitRejectionReason(
        orderId: String,
        reason: RejectReasonRequest
    ): SubmitResponse<RejectionReasonError> =
        sellerRejectionApi.submitRejectionReason(orderId, reason)
}
