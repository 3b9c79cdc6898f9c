/*
 * Encodes a MarketPayOrder as a wrapped resource: its four fields go into attributes under a fixed
 * type tag, with no id, and the wrapper's generated serializer writes the result. Decoding is not
 * supported.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MarketPayOrderSerializer : KSerializer<MarketPayOrder> {

    /**
     * The type tag placed in the data object of every encoded order.
     */
    private const val RESOURCE_NAME = "marketpay-order"

    /**
     * The descriptor is taken from the wrapper, so it matches the nested shape that serialize
     * actually writes.
     */
    override val descriptor: SerialDescriptor =
        MarketPayOrder.MarketPayOrderResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): MarketPayOrder = throw NotImplementedError()

    override fun serialize(encoder: Encoder, value: MarketPayOrder) {
        val resource = MarketPayOrder.MarketPayOrderResource(
            data = MarketPayOrder.Data(
                type = RESOURCE_NAME,
                attributes = MarketPayOrder.Attributes(
                    offerId = value.offerId,
                    deliveryAddressId = value.deliveryAddressId,
                    destinationStationId = value.destinationStationId,
                    returnUrl = value.returnUrl,
                )
            )
        )

        MarketPayOrder.MarketPayOrderResource.serializer().serialize(
            encoder,
            resource
        )
    }
}
