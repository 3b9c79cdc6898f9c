/*
 * Generic serializable wrapper whose single required data field holds the payload; T must itself
 * be serializable.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkResponse<T>(
    val data: T,
)
