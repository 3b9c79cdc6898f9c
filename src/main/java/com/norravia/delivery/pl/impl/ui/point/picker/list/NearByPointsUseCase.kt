/*
 * Fetches service points near a coordinate from the delivery API for the requested operators. The
 * call runs inside runCatching, so any thrown exception becomes a failed Result instead of
 * propagating to the caller.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.usecases.COD
import javax.inject.Inject

class NearByPointsUseCase @Inject constructor(
    val api: DeliveryApi
) {

    suspend fun run(params: Params): Result<List<ServicePoint>> {
        return runCatching {
            // Without an explicit operator list, all known operators are queried
            val operatorsString = (params.operators
                ?: DeliveryOperator.values().map { it.value }).joinToString(",")
            // Operators are sent as one comma-joined string, and the cash-on-delivery option as
            // its lowercase enum name.
            api.getNearByPointsOfService(
                latitude = params.latitude,
                longitude = params.longitude,
                operators = operatorsString,
                canDeliverTo = params.canDeliverTo,
                cod = params.cod.name.lowercase()
            ).data
        }
    }

    class Params(
        val latitude: Double,
        val longitude: Double,
        val operators: ArrayList<String>?,
        val canDeliverTo: Boolean,
        val cod: COD
    )
}
