/*
 * Maps a ProviderInfoResponse to the flat ProviderInfo model, using zero new requests when
 * counters is null.
 */
@file:JvmName("ProviderInfoKt")

package com.norravia.fixly.models

import com.norravia.fixly.network.data.ProviderInfoResponse

fun ProviderInfoResponse.toModel(): ProviderInfo = ProviderInfo(
    isRegistered = isRegistered,
    newRequests = counters?.newRequests ?: 0
)
