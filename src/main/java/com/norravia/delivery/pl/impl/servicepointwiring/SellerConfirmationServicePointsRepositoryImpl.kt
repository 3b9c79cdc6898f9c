/*
 * Supplies service points for the seller-confirmation flow, where a seller picks a point to post
 * from. Each fetch calls a use case or the delivery API and then turns every returned point into
 * the public ServicePoint through servicePointMapper. Fetch failures are reported in the returned
 * Result.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePointsRepository
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class SellerConfirmationServicePointsRepositoryImpl @Inject constructor(
    private val mapItemsUseCase: MapItemsUseCase,
    private val nearByPointsUseCase: NearByPointsUseCase,
    private val servicePointMapper: ServicePointPointPickerMapper,
    private val api: DeliveryApi
) : ServicePointsRepository {

    override val type: Flow = Flow.SellerConfirmation

    /**
     * Only the single requested operator is searched, and canDeliverTo is fixed false: in this flow
     * the seller picks a point to post from.
     */
    override suspend fun fetchNearbyServicePoints(params: FetchNearbyServicePointsParams): Result<List<ServicePoint>> {
        // The use case already returns a Result, so there is no runCatching here. A failure passes
        // through unchanged, and only a successful list is mapped.
        return nearByPointsUseCase.run(
            NearByPointsUseCase.Params(
                latitude = params.address.coordinates.latitude,
                longitude = params.address.coordinates.longitude,
                operators = listOf(params.deliveryOperatorId),
                canDeliverTo = false,
                cod = params.cod
            )
        ).map { it.map { servicePointMapper(it) } }
    }

    // fulfillmentId is not used by this flow
    override suspend fun fetchPointOfServiceDetails(
        id: String,
        fulfillmentId: String?
    ): Result<ServicePoint> = runCatching {
        // Any exception from the API call, or from reading data, becomes a failed Result, and the
        // mapper runs only on success.
        api.getPointOfServiceDetails(
            pointId = id,
        ).data
    }.map {
        servicePointMapper(it)
    }

    override suspend fun fetchServicePoints(params: FetchServicePointsParams): Result<List<ServicePoint>> {
        // Unlike the nearby search, this use case call is wrapped in runCatching, so errors it
        // throws become a failure. Exceptions from servicePointMapper inside map are not caught,
        // because Result.map does not catch them.
        return runCatching {
            mapItemsUseCase.run(MapItemsUseCase.Params(
                canDeliverTo = false,
                cod = params.cod,
                operator = params.deliveryOperatorId
            ))
        }.map { it.map { servicePointMapper(it) } }
    }
}
