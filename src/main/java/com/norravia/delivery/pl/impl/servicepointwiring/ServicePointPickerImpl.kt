/*
 * Serves the delivery side of the service point repository: operator lists, single point details,
 * nearby points and map markers. Detail and nearby lookups go through the API or the nearby-points
 * use case, and the injected mapper converts each point, with failures kept inside a Result. Map
 * markers are collected per operator, merged, and reduced to id plus coordinates.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.extensions.pmap
import com.norravia.delivery.pointpicker.pub.BaseMapItem
import com.norravia.delivery.pointpicker.pub.BaseNearbyPoints
import com.norravia.delivery.pointpicker.pub.DeliveryMapItem
import com.norravia.delivery.pointpicker.pub.DeliveryNearbyPoints
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.MapItemDTO
import com.norravia.delivery.pointpicker.pub.ReceivePointOfService
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceError
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceSuccess
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import javax.inject.Inject

class ServicePointPickerImpl @Inject constructor(
    private val mapItemsUseCase: MapItemsUseCase,
    private val nearByPointsUseCase: NearByPointsUseCase,
    private val servicePointMapper: ServicePointMapper,
    private val api: DeliveryApi
) : ServicePointRepository {

    /**
     * Built once from the enum's declared constants, so every call returns the same list in
     * declaration order.
     */
    private val operators = DeliveryOperator.values().toList()

    override suspend fun getDeliveryOperators(): List<DeliveryOperatorUnified> = operators

    override suspend fun getPointOfServiceDetails(
        id: String,
        fulfillmentId: String?
    ): Result<ServicePointUnified> {
        // A failing API call becomes a failed Result, but an exception thrown by the mapper inside
        // map is rethrown by Result.map instead of being captured.
        return runCatching {
            api.getPointOfServiceDetails(id)
        }.map { servicePointMapper(it.data) }
    }

    override fun getType(): ServicePointRepositoryType = ServicePointRepositoryType.DELIVERY

    override suspend fun receiveNearbyPoints(nearbyPointDTO: BaseNearbyPoints): Result<List<ServicePointUnified>> {
        // A wrong parameter type is thrown to the caller instead of coming back as a failed
        // Result, unlike failures inside the use case.
        val nearByPoints =
            nearbyPointDTO as? DeliveryNearbyPoints ?: throw TypeCastException("Wrong nearby point type. Please check the parameter")

        // The buyer flag is passed as the canDeliverTo filter, and only a successful list is
        // converted point by point.
        return nearByPointsUseCase.run(
            NearByPointsUseCase.Params(
                latitude = nearByPoints.latitude,
                longitude = nearByPoints.longitude,
                operators = nearByPoints.operators,
                canDeliverTo = nearByPoints.isBuyer,
                cod = nearByPoints.cod
            )
        ).map { servicePoints ->
            servicePoints.map {
                servicePointMapper(it)
            }
        }
    }

    override suspend fun receivePointsOfService(baseMapItemDTO: BaseMapItem): ReceivePointOfService {
        return when (val mapItemDTO = baseMapItemDTO as? DeliveryMapItem) {
            // Any other map item type yields the error object instead of an exception, unlike
            // receiveNearbyPoints.
            null -> ReceivePointOfServiceError
            else -> {
                // An operator whose request fails contributes no points instead of failing the whole result
                val servicePoints = mapItemDTO.operators.pmap {
                    runCatching {
                        mapItemsUseCase.run(
                            MapItemsUseCase.Params(mapItemDTO.isBuyer, mapItemDTO.cod, it)
                        )
                    }.getOrElse {
                        emptyList()
                    }
                }

                // Flattening keeps operator order: if operator A returns two points and B fails,
                // the list holds only A's two points, and duplicates across operators are kept.
                val collection = servicePoints.flatten().map {
                    MapItem(
                        id = it.id,
                        latitude = it.coordinates.latitude,
                        longitude = it.coordinates.longitude
                    )
                }

                val mapItemDTOs = collection.map {
                    MapItemDTO(
                        id = it.id,
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }

                // Success is returned even when every operator failed, and it then carries an
                // empty list.
                ReceivePointOfServiceSuccess(mapItemDTOs)
            }
        }
    }
}
