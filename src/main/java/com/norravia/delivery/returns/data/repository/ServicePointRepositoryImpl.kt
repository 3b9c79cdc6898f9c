/*
 * Fetches return service points from the fulfillment API and converts them into the point picker's
 * shared types. A nearby search first asks the API for the fulfillment's next steps and uses that
 * step's mode to choose between a coordinate search and an address search. A detail lookup needs a
 * fulfillment id, and map items are reduced to an id plus coordinates. Every public fetch catches
 * any Throwable: two of them return a failed Result, while the map-item fetch returns an empty
 * success list.
 */
package com.norravia.delivery.returns.data.repository

import com.norravia.delivery.pointpicker.pub.BaseMapItem
import com.norravia.delivery.pointpicker.pub.BaseNearbyPoints
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.MapItemDTO
import com.norravia.delivery.pointpicker.pub.ReceivePointOfService
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceError
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceSuccess
import com.norravia.delivery.pointpicker.pub.ReturnMapItem
import com.norravia.delivery.pointpicker.pub.ReturnsNearbyPoints
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.returns.data.model.DeliveryOperator
import com.norravia.delivery.returns.data.model.DetailedServicePoints
import com.norravia.delivery.returns.data.model.FulfillmentSpec
import com.norravia.delivery.returns.data.model.NetworkResponse
import com.norravia.delivery.returns.data.model.ServicePoint
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePoints
import com.norravia.delivery.returns.data.remote.FulfillmentApi
import com.norravia.delivery.returns.domain.exception.NotFoundException
import com.norravia.delivery.returns.servicepointwiring.ServicePointUnifiedMapper
import javax.inject.Inject

internal class ServicePointRepositoryImpl @Inject constructor(
    private val servicePointUnifiedMapper: ServicePointUnifiedMapper,
    private val api: FulfillmentApi,
) : ServicePointRepository {

    override fun getType(): ServicePointRepositoryType = ServicePointRepositoryType.RETURNS

    /**
     * Built once per instance from every enum constant, in declaration order, and returned as-is
     * by getDeliveryOperators.
     */
    private val operators: List<DeliveryOperator> = DeliveryOperator.values().toList()

    override suspend fun getDeliveryOperators(): List<DeliveryOperatorUnified> {
        return operators
    }

    /**
     * Takes the first ServicePoint spec in the next-steps data and throws NotFoundException when
     * none exists. A DropOff spec always resolves to DEFAULT_MODE, and a PickUp spec uses its own
     * mode; for example, data of [other step, PickUp(TEXT)] gives TEXT.
     */
    private suspend fun getServicePointMode(fulfillmentId: String): FulfillmentSpec.ServicePoint.Mode {
        return when (
            val servicePoint: FulfillmentSpec.ServicePoint = api.getWhatsNext(
                fulfillmentId = fulfillmentId,
            )
                .data
                .filterIsInstance<FulfillmentSpec.ServicePoint>()
                .firstOrNull()
                ?: throw NotFoundException
        ) {
            is FulfillmentSpec.ServicePoint.DropOff -> DEFAULT_MODE
            is FulfillmentSpec.ServicePoint.PickUp -> servicePoint.mode
        }
    }

    override suspend fun receiveNearbyPoints(
        nearbyPointDTO: BaseNearbyPoints
    ): Result<List<ServicePointUnified>> {
        // The mode lookup, the search and the wrong-type branch all throw inside this try, so any
        // of them, including NotFoundException, comes back as Result.failure.
        try {
            if (nearbyPointDTO is ReturnsNearbyPoints) {
                val fulfillmentId: String = nearbyPointDTO.fulfillmentId
                val response: NetworkResponse<DetailedServicePoints> = when (
                    getServicePointMode(fulfillmentId = fulfillmentId)
                ) {
                    // A GEOLOCATION search sends only the latitude and longitude and ignores the
                    // address.
                    FulfillmentSpec.ServicePoint.Mode.GEOLOCATION -> api.searchServicePoints(
                        fulfillmentId = fulfillmentId,
                        latitude = nearbyPointDTO.latitude,
                        longitude = nearbyPointDTO.longitude
                    )

                    // A TEXT search sends only the address and ignores the coordinates.
                    FulfillmentSpec.ServicePoint.Mode.TEXT -> api.searchServicePoints(
                        fulfillmentId = fulfillmentId,
                        address = nearbyPointDTO.address,
                    )
                }
                // Maps each detailed point one to one and keeps their order; an empty response
                // gives a success with an empty list.
                return Result.success(
                    response.data
                        .servicePoints
                        .map { servicePointUnifiedMapper.fromServicePointDetailed(it) }
                )
            } else {
                // Any input that is not ReturnsNearbyPoints is turned into a failure by the catch
                // below and never reaches the API.
                throw TypeCastException("Wrong nearby point type. Please check the parameter")
            }
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }


    override suspend fun getPointOfServiceDetails(
        id: String,
        fulfillmentId: String?
    ): Result<ServicePointUnified> {
        try {
            // A null fulfillment id throws IllegalArgumentException, which the catch returns as a
            // failure before any request is made.
            requireNotNull(fulfillmentId) { "Fulfillment's id is null" }
            val response: NetworkResponse<ServicePointDetailed> = api.getServicePoint(
                fulfillmentId = fulfillmentId,
                servicePointId = id,
            )
            return Result.success(
                servicePointUnifiedMapper.fromServicePointDetailed(response.data)
            )
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }

    override suspend fun receivePointsOfService(
        baseMapItemDTO: BaseMapItem
    ): ReceivePointOfService {
        // Only ReturnMapItem carries a fulfillment id, so every other subtype gets
        // ReceivePointOfServiceError without a request.
        if (baseMapItemDTO is ReturnMapItem) {
            return try {
                val response: NetworkResponse<ServicePoints> = api.getServicePoints(baseMapItemDTO.fulfillmentId)
                // Keeps only each point's id and coordinates, which is what a map marker needs.
                ReceivePointOfServiceSuccess(
                    data = response.data
                        .servicePoints
                        .map { servicePoint: ServicePoint ->
                            MapItemDTO(
                                id = servicePoint.id,
                                latitude = servicePoint.attributes.coordinates.latitude,
                                longitude = servicePoint.attributes.coordinates.longitude
                            )
                        }
                )
            } catch (exception: Throwable) {
                // A failed request is reported as an empty list of points
                ReceivePointOfServiceSuccess(data = emptyList())
            }
        } else {
            return ReceivePointOfServiceError
        }
    }

    companion object {
        /**
         * The mode used for drop-off steps, which carry no mode of their own.
         */
        private val DEFAULT_MODE: FulfillmentSpec.ServicePoint.Mode = FulfillmentSpec.ServicePoint.Mode.GEOLOCATION
    }

}
