/*
 * Serves the checkout flow's service-point lookups by delegating to two use cases and the delivery
 * API, then converting each returned point through the injected mapper. The list and detail
 * fetches wrap their calls in runCatching so a thrown error becomes a failed Result, while the
 * nearby fetch passes on the Result the use case itself returns.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository
import javax.inject.Inject

class ServicePointsRepositoryImpl @Inject constructor(
    private val mapItemsUseCase: MapItemsUseCase,
    private val nearByPointsUseCase: NearByPointsUseCase,
    private val servicePointMapper: ServicePointPointPickerMapper,
    private val api: DeliveryApi,
) : ServicePointsRepository {
    override val type: Flow
        get() = Flow.Checkout

    override suspend fun fetchServicePoints(params: FetchServicePointsParams): Result<List<ServicePoint>> {

        // canDeliverTo is fixed to true for every list query, alongside the caller's cod flag and
        // operator id.
        val useCaseParams =
            MapItemsUseCase.Params(
                cod = params.cod,
                operator = params.deliveryOperatorId,
                canDeliverTo = true
            )
        return runCatching {
            mapItemsUseCase.run(useCaseParams)
        }.map {
            it.map { pixServicePoint ->
                servicePointMapper(pixServicePoint)
            }
        }
    }

    override suspend fun fetchPointOfServiceDetails(
        id: String,
        fulfillmentId: String?
    ): Result<ServicePoint> {
        // A throw from the API call becomes a failed Result, but Result.map does not catch, so a
        // throw from the mapper propagates to the caller.
        return runCatching {
            api.getPointOfServiceDetails(
                id
            ).data
        }.map {
            servicePointMapper(it)
        }
    }

    override suspend fun fetchNearbyServicePoints(params: FetchNearbyServicePointsParams): Result<List<ServicePoint>> {
        // The single operator id is wrapped in a one-element list because the use case takes
        // several operators, and the search centre is the params address's coordinates.
        return nearByPointsUseCase.run(
            NearByPointsUseCase.Params(
                latitude = params.address.coordinates.latitude,
                longitude = params.address.coordinates.longitude,
                operators = listOf(params.deliveryOperatorId),
                canDeliverTo = true,
                cod = params.cod
            )
        ).map {
            it.map { pixServicePoint ->
                servicePointMapper(pixServicePoint)
            }
        }
    }
}
