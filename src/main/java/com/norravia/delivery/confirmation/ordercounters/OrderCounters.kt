/*
 * Holds pending and expiring order counts and a Kyc flag, defaulting to zero and false, along with
 * a nested all-nullable shape.
 */
package com.norravia.delivery.confirmation.ordercounters

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding use OrderCountersSerializer rather than the generated serializer.
 */
@Serializable(with = OrderCountersSerializer::class)
data class OrderCounters(
    val pendingOrders: Int = 0,
    val expiringOrders: Int = 0,
    val isKycNeeded: Boolean = false
) {
    /**
     * Every nested field defaults to null, so missing keys decode to null instead of failing.
     */
    @Serializable
    data class Response(
        val data: Data? = null
    )

    @Serializable
    data class Data(
        val orders: Orders? = null,
        val kyc: Kyc? = null
    )

    @Serializable
    data class Orders(
        val pending: Int? = null,
        val expiring: Int? = null
    )

    @Serializable
    data class Kyc(
        val isNeeded: Boolean? = null
    )
}
