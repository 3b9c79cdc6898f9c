/*
 * Converts order counters between the nested wire shape and the flat model: decoding reads three
 * optional levels, and encoding always rebuilds every level. Both directions use the nested
 * descriptor, so formats see the envelope.
 */
package com.norravia.common.models.myolx

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps the nested response envelope (data, orders, kyc) to the flat OrderCounters model and back;
 * missing levels give zero counts and no KYC requirement.
 */
object OrderCountersSerializer : KSerializer<OrderCounters> {
    override val descriptor: SerialDescriptor = OrderCounters.Response.serializer().descriptor

    override fun deserialize(decoder: Decoder): OrderCounters {
        // Only the data level is kept; the envelope around it is dropped.
        val data = OrderCounters.Response.serializer().deserialize(decoder).data
        // Each value falls back on its own: data with orders but no kyc gives the order counts and
        // no KYC requirement.
        return OrderCounters(
            pendingOrders = data?.orders?.pending ?: 0,
            expiringOrders = data?.orders?.expiring ?: 0,
            isKycNeeded = data?.kyc?.isNeeded ?: false
        )
    }

    override fun serialize(encoder: Encoder, value: OrderCounters) {
        encoder.encodeSerializableValue(
            OrderCounters.Response.serializer(),
            OrderCounters.Response(
                data = OrderCounters.Data(
                    orders = OrderCounters.Orders(pending = value.pendingOrders, expiring = value.expiringOrders),
                    kyc = OrderCounters.Kyc(value.isKycNeeded)
                )
            )
        )
    }
}
