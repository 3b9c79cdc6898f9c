/*
 * Fetches points of service for an operator and reduces each one to a MapItem holding only its id
 * and coordinates.
 */
package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.ui.point.MapItem
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class MapItemsUseCase @Inject constructor(
    private val api: DeliveryApi,
) {
    suspend fun run(params: Params): List<MapItem> {
        return api.getPointsOfService(
            operator = params.operator,
            canDeliverTo = params.canDeliverTo,
            cod = params.cod.name.lowercase(),
        ).data.map {
            MapItem(
                it.id,
                it.coordinates.latitude,
                it.coordinates.longitude
            )
        }
    }

    /**
     * If no operator is given, the request uses POCZTA's value, "poczta".
     */
    class Params(val canDeliverTo: Boolean, val cod: COD, val operator: String = DeliveryOperator.POCZTA.value)
}
