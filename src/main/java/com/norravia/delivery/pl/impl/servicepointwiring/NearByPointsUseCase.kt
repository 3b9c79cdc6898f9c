/*
 * Fetches service points near a coordinate for a list of operators and returns them as a Result.
 * The operator list and cod flag are normalised into API form before the call.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

class NearByPointsUseCase @Inject constructor(
    val api: DeliveryApi
) {

    /**
     * Any failure other than cancellation is wrapped in Result.failure rather than thrown.
     */
    suspend fun run(params: Params): Result<List<ServicePoint>> {
        return try {
            // Without an explicit operator list, search across all known operators
            val operators = params.operators?: DeliveryOperator.values().map { it.value }

            // The operators are sent as one comma-joined string, such as "inpost,pop". An empty
            // list is not null, so it skips the fallback and sends "". Cod is lowercased with
            // Locale.ROOT, so "TRUE" becomes "true" whatever the device locale.
            val data = api.getNearByPointsOfService(
                latitude = params.latitude,
                longitude = params.longitude,
                operator = operators.joinToString(","),
                canDeliverTo = params.canDeliverTo,
                codPossible = params.cod.lowercase(Locale.ROOT)
            ).data

            Result.success(data)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }

    class Params(
        val latitude: Double,
        val longitude: Double,
        val operators: List<String>?,
        val canDeliverTo: Boolean,
        val cod: String
    )
}
