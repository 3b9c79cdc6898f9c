/*
 * Fetches service points for a fulfillment from the returns API and maps each to a map clustering
 * item that keeps only its id and coordinates. One instance exists per view model scope.
 */
package com.norravia.delivery.returns.point

import com.norravia.delivery.returns.data.ReturnsApi
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
internal class ReturnsMapItemsUseCase @Inject constructor(
    private val api: ReturnsApi,
) {

    suspend fun run(fulfillmentId: String): List<ReturnsMapItem> {
        return api.getServicePoints(fulfillmentId).data.servicePoints.map { point ->
            ReturnsMapItem(
                id = point.id,
                latitude = point.attributes.coordinates.latitude,
                longitude = point.attributes.coordinates.longitude
            )
        }
    }
}
