/*
 * Sends a chosen service point id for a fulfillment to the pick-up or drop-off endpoint and
 * reports the outcome as a Result.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.ServicePointValue
import com.norravia.delivery.returns.data.remote.ReturnsApi
import javax.inject.Inject

class ServicePointSubmitUseCase @Inject internal constructor(
    private val api: ReturnsApi
) {

    suspend operator fun invoke(
        fulfillmentId: String,
        pointId: String,
        servicePointType: ServicePointType
    ): Result<Unit> {
        // A thrown exception becomes a failure; any return value becomes Unit.
        return runCatching {
            // Any other type goes to drop-off.
            if (servicePointType == ServicePointType.PICK_UP_POINT) {
                api.submitPickUpPoint(fulfillmentId, ServicePointValue(pointId))
            } else {
                api.submitDropOffPoint(fulfillmentId, ServicePointValue(pointId))
            }
        }.fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }
}
