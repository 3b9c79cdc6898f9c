/*
 * Fetches the suggested price for a shipment id from the delivery API and retries through
 * executeWithRetry. The body is returned as Success, and any Exception from the call, the retries
 * or reading the body becomes a Failure carrying that exception.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Result2
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.domain.models.ShipmentMethodPrice
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry

class DeliveryShipmentUseCase(
    private val api: DeliveryApi
) : UseCase<String, ShipmentMethodPrice>() {
    override suspend fun run(shipmentId: String): Result2<ShipmentMethodPrice> = try {
        Success(
            api.getSuggestedPrice(shipmentId)
                .executeWithRetry()
                .bodyOrThrow()
        )
    } catch (e: Exception) {
        Failure(e)
    }
}
