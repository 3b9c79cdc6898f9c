/*
 * Holds a registration flag and a new-request count, decoded by ProviderInfoSerializer instead of
 * a generated serializer.
 */
package com.norravia.fixly.models

import kotlinx.serialization.Serializable

@Serializable(with = ProviderInfoSerializer::class)
data class ProviderInfo(
    val isRegistered: Boolean = false,
    val newRequests: Int = 0
)
