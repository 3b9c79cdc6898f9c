/*
 * Wire shape with a required isRegistered flag and nullable nested counters that default to zero
 * new requests.
 */
package com.norravia.fixly.network.data

import kotlinx.serialization.Serializable

@Serializable
data class ProviderInfoResponse(
    val isRegistered: Boolean,
    val counters: Counters? = Counters()
) {
    @Serializable
    class Counters(
        val newRequests: Int = 0
    )
}
