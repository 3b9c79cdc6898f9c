/*
 * Base for loading an order's next rejection steps: invoke gets getRejectionNext for the order id
 * from the injected API and passes the raw ServerResponse to the subclass's mapToDomain, which
 * builds the Rejection list.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.api.OrderRejectionApi
import com.norravia.delivery.orderrejection.domain.model.Rejection
import com.norravia.delivery.sectionflow.ServerResponse

abstract class GetOrderRejectionChunksUseCase<ReturnType : Any, out RejectionApi : OrderRejectionApi<ReturnType>>(
    private val rejectionApi: RejectionApi,
) {

    suspend operator fun invoke(orderId: String): List<Rejection> {
        val rejectionChunks = rejectionApi.getRejectionNext(orderId)
        return mapToDomain(rejectionChunks)
    }

    abstract fun mapToDomain(serverResponse: ServerResponse<List<ReturnType>>): List<Rejection>
}
