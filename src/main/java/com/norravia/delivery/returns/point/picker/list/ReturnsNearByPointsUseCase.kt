/*
 * Fetches service points near a coordinate for one fulfillment. runCatching wraps the result, so
 * any exception surfaces as a failed Result instead of being thrown.
 */
package com.norravia.delivery.returns.point.picker.list

import com.norravia.delivery.returns.data.ReturnsApi
import javax.inject.Inject

class ReturnsNearByPointsUseCase @Inject constructor(
    val api: ReturnsApi,
) {
    suspend fun run(fulfillmentId: String, latitude: Double, longitude: Double) = runCatching {
        api.getNearbyServicePoints(fulfillmentId, latitude, longitude)
            .data
            .servicePoints
    }
}
