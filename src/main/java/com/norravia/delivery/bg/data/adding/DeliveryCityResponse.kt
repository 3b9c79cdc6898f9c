/*
 * Decoded city entry where every field is nullable and null when its JSON key is missing; points
 * come from "post", flags from "courier" and "door_to_door".
 */
package com.norravia.delivery.bg.data.adding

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
    var isDoorToDoor: Boolean? = null
)
