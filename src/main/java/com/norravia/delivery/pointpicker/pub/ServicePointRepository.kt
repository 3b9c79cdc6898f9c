package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A source of service points for the picker; the picker chooses one by [getType] from the injected set.
 */
interface ServicePointRepository {
    fun getType(): ServicePointRepositoryType

    suspend fun getDeliveryOperators(): List<DeliveryOperatorUnified>

    suspend fun getPointOfServiceDetails(id: String, fulfillmentId: String?): Result<ServicePointUnified>

    suspend fun receiveNearbyPoints(nearbyPointDTO: BaseNearbyPoints): Result<List<ServicePointUnified>>

    suspend fun receivePointsOfService(baseMapItemDTO: BaseMapItem): ReceivePointOfService
}

@Parcelize
enum class ServicePointRepositoryType : Parcelable {
    DELIVERY,
    RETURNS
}

/** Filters for the map's points; each repository type has its own. */
interface BaseMapItem

data class ReturnMapItem(val fulfillmentId: String) : BaseMapItem

/** Where to search for nearby points; each repository type adds its own filters. */
interface BaseNearbyPoints {
    val latitude: Double
    val longitude: Double
}

data class ReturnsNearbyPoints(
    override val latitude: Double,
    override val longitude: Double,
    val fulfillmentId: String,
    val address: String
) : BaseNearbyPoints

/** A map pin: only the point's id and position. */
data class MapItemDTO(
    val id: String,
    val latitude: Double,
    val longitude: Double
)

sealed interface ReceivePointOfService

data class ReceivePointOfServiceSuccess(val items: List<MapItemDTO>) : ReceivePointOfService

object ReceivePointOfServiceError : ReceivePointOfService

/** The operator whose [DeliveryOperatorUnified.value] is [operator], or null. */
fun <T : DeliveryOperatorUnified> List<T>.findOperator(operator: String?): T? =
    operator?.let { firstOrNull { it.value == operator } }
