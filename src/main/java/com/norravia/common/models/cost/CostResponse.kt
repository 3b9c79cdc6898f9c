/*
 * Generic serializable envelope whose data field holds a payload of type T.
 */
package com.norravia.common.models.cost

import kotlinx.serialization.Serializable

@Serializable
data class CostResponse<T>(
    val data: T
)
