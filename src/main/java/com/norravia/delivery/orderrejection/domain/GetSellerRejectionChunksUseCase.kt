/*
 * Loads the next seller rejection steps for an order through the shared base use case and converts
 * each RejectionItem into the common Rejection model, matching the buyer cancellation mapping
 * field for field.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.api.SellerRejectionManagerApi
import com.norravia.delivery.orderrejection.api.model.RejectionItem
import com.norravia.delivery.orderrejection.domain.model.Rejection
import com.norravia.delivery.sectionflow.ServerResponse
import javax.inject.Inject

class GetSellerRejectionChunksUseCase @Inject constructor(
    sellerRejectionApi: SellerRejectionManagerApi
) : GetOrderRejectionChunksUseCase<RejectionItem, SellerRejectionManagerApi>(
    rejectionApi = sellerRejectionApi,
) {
    override fun mapToDomain(serverResponse: ServerResponse<List<RejectionItem>>): List<Rejection> {
        // Any failure raised by getOrThrow reaches the caller of invoke uncaught; the when has no
        // else, so adding a RejectionItem subtype breaks compilation until it is mapped here.
        return serverResponse.getOrThrow().map { rejectionItem ->
            when (rejectionItem) {
                is RejectionItem.RejectionConfirmation -> {
                    Rejection.RejectionConfirmation(
                        state = rejectionItem.state
                    )
                }

                is RejectionItem.RejectionReason -> {
                    Rejection.RejectionReason(
                        options = rejectionItem.options,
                        state = rejectionItem.state
                    )
                }
            }
        }
    }
}
