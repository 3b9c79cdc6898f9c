/*
 * Converts between the flat OrderCounters value and the nested Response wire shape. Both
 * directions delegate to the generated Response serializer, so the encoded form stays nested while
 * callers work with only two counts and a flag.
 */
package com.norravia.delivery.confirmation.ordercounters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderCountersSerializer : KSerializer<OrderCounters> {

    /**
     * Reusing the Response descriptor lets formats see the same nested structure that deserialize
     * reads and serialize writes.
     */
    override val descriptor: SerialDescriptor = OrderCounters.Response.serializer().descriptor

    override fun deserialize(decoder: Decoder): OrderCounters {
        val response = OrderCounters.Response.serializer().deserialize(decoder)

        // Each missing level falls back on its own: a null data gives 0, 0 and false, while data
        // with orders but no kyc keeps the counts and sets isKycNeeded to false.
        return response.data?.let { data ->
            OrderCounters(
                pendingOrders = data.orders?.pending ?: 0,
                expiringOrders = data.orders?.expiring ?: 0,
                isKycNeeded = data.kyc?.isNeeded ?: false
            )
        } ?: OrderCounters(
            pendingOrders = 0,
            expiringOrders = 0,
            isKycNeeded = false
        )

    }

    override fun serialize(encoder: Encoder, value: OrderCounters) {
        // Every nested level is always written, so encoding a value that was decoded from an empty
        // response still emits data, orders and kyc with zeros and false.
        encoder.encodeSerializableValue(
            OrderCounters.Response.serializer(),
            OrderCounters.Response(
                data = OrderCounters.Data(
                    orders = OrderCounters.Orders(
                        pending = value.pendingOrders,
                        expiring = value.expiringOrders
                    ),
                    kyc = OrderCounters.Kyc(value.isKycNeeded)
                )
            )
        )
    }
}
