/*
 * Loads the next buyer cancellation steps for an order through the shared base use case and
 * converts each CancellationItem into the shared Rejection model, so later screens handle buyer
 * cancellations and seller rejections alike.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.api.BuyerCancellationManagerApi
import com.norravia.delivery.orderrejection.api.model.CancellationItem
import com.norravia.delivery.orderrejection.domain.model.Rejection
import com.norravia.delivery.sectionflow.ServerResponse
import javax.inject.Inject

class GetBuyerCancellationChunksUseCase @Inject constructor(
    buyerCancellationRejectionApi: BuyerCancellationManagerApi
) : GetOrderRejectionChunksUseCase<CancellationItem, BuyerCancellationManagerApi>(
    rejectionApi = buyerCancellationRejectionApi,
) {
    override fun mapToDomain(serverResponse: ServerResponse<List<CancellationItem>>): List<Rejection> {
        // Whatever getOrThrow raises is not caught here and reaches the caller of invoke; the when
        // has no else, so a new CancellationItem subtype stops compiling until it is mapped, and
        // list order is kept.
        return serverResponse.getOrThrow().map { rejectionItem ->
            when (rejectionItem) {
                is CancellationItem.CancellationConfirmation -> {
                    Rejection.RejectionConfirmation(
                        state = rejectionItem.state
                    )
                }

                is CancellationItem.CancellationReason -> {
                    Rejection.RejectionReason(
                        options = rejectionItem.options,
                        state = rejectionItem.state
                    )
                }
            }
        }
    }
}
