/*
 * Creates an order through the delivery API and wraps the response body in Success, or any
 * Exception from the call, its retries or reading the body in Failure, so callers get a Result2
 * instead of a thrown exception.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Result2
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.domain.models.Order
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry

class CreateOrderUseCase(
    private val api: DeliveryApi
) : UseCase<Order, Order>() {
    override suspend fun run(order: Order): Result2<Order> = try {
        Success(
            api.createOrder(order)
                .executeWithRetry()
                .bodyOrThrow()
        )
    } catch (e: Exception) {
        Failure(e)
    }
}
