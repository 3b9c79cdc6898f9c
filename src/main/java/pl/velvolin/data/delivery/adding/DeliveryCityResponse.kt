/*
 * Deserialized delivery city with its delivery points and courier and door-to-door flags; the JSON
 * keys post, courier and door_to_door map onto renamed fields, and every field is optional.
 */
package pl.velvolin.data.delivery.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryCityResponse(
        val id: String? = null,

        val value: String? = null,

        val label: String? = null,

        @SerialName("post")
        val deliveryPoints: List<DeliveryPointResponse>? = null,

        @SerialName("courier")
        var isCourier: Boolean? = null,

        @SerialName("door_to_door")
        var isDoorToDoor: Boolean? = null,
)
