/*
 * Enumerates delivery methods; encoding and decoding go through ApiDeliveryMethodSerializer
 * instead of the default enum handling.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ApiDeliveryMethodSerializer

import kotlinx.serialization.Serializable

@Serializable(
    with = ApiDeliveryMethodSerializer::class,
)
enum class ApiDeliveryMethod {
    POINT_TO_POINT,
    DOOR_TO_DOOR,
    UNKNOWN,
}
