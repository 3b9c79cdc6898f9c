package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * Payload sits under a "data" key; decoding also needs a serializer for T.
 */
@Serializable
/**
 * Represents a network response
 */
data class NetworkResponse<T>(
    val data: T
)
