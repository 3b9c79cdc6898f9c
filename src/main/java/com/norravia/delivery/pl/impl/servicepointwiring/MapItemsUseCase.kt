/*
 * Loads every service point matching an operator and delivery filters from DeliveryApi. Errors
 * from the call are not caught.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import javax.inject.Inject

class MapItemsUseCase @Inject constructor(
    private val api: DeliveryApi
) {
    suspend fun run(params: Params): List<ServicePoint> {
        return api.getPointsOfService(
            operator = params.operator,
            canDeliverTo = params.canDeliverTo,
            codPossible = params.cod,
        ).data
    }

    /**
     * When no operator is given, the operator defaults to "poczta". Unlike NearByPointsUseCase,
     * the cod value is passed to the API unchanged.
     */
    class Params(
        val canDeliverTo: Boolean,
        val cod: String,
        val operator: String = DeliveryOperator.POCZTA.value
    )
}
