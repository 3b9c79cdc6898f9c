/*
 * Maps an Order to and from a nested resource whose data holds a type, an id and an attributes
 * block. The generated resource serializer does the actual reading and writing.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderSerializer : KSerializer<Order> {

    /**
     * Written as the type on every serialized order. Deserialize never reads the type back.
     */
    private const val RESOURCE_NAME = "order"

    /**
     * The resource's descriptor is reused, so the encoded shape is the nested form, not Order's
     * flat fields.
     */
    override val descriptor: SerialDescriptor = Order.OrderResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): Order {
        val resource = Order.OrderResource.serializer().deserialize(decoder)
        return Order(
            id = resource.data.id,
            offerId = resource.data.attributes?.offerId,
            destinationStationId = resource.data.attributes?.destinationStationId,
            deliveryAddressId = resource.data.attributes?.deliveryAddressId
        )
    }

    override fun serialize(encoder: Encoder, value: Order) {
        val resource = Order.OrderResource(
            data = Order.Data(
                type = RESOURCE_NAME,
                id = value.id,
                attributes = Order.Attributes(
                    offerId = value.offerId,
                    destinationStationId = value.destinationStationId,
                    deliveryAddressId = value.deliveryAddressId,
                )
            )
        )
        Order.OrderResource.serializer().serialize(encoder, resource)
    }
}
