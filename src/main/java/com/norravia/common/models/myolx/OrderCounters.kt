/*
 * Holds pending and expiring order counts plus a KYC flag, defaulting to zero and false; the
 * nested nullable classes describe a separate data, orders and kyc nesting.
 */
package com.norravia.common.models.myolx

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through OrderCountersSerializer rather than the generated serializer
 * for these flat fields.
 */
@Serializable(with = OrderCountersSerializer::class)
data class OrderCounters(
    val pendingOrders: Int = 0,
    val expiringOrders: Int = 0,
    val isKycNeeded: Boolean = false,
) {
    @Serializable
    data class Orders(
        val pending: Int? = null,
        val expiring: Int? = null
    )

    @Serializable
    data class Kyc(
        val isNeeded: Boolean? = null
    )

    @Serializable
    data class Data(
        val orders: Orders? = null,
        val kyc: Kyc? = null
    )

    @Serializable
    data class Response(
        val data: Data? = null
    )
}
