/*
 * Holds registration flag and new-request count, encoded through ProviderInfoSerializer.
 */
package com.norravia.common.models.fixly

import kotlinx.serialization.Serializable

@Serializable(with = ProviderInfoSerializer::class)
data class ProviderInfo(
    val isRegistered: Boolean = false,
    val newRequests: Int = 0
)
