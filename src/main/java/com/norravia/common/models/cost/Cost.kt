/*
 * Serializable cost entry: JSON "code" maps to type, and "value" maps to an optional price.
 */
package com.norravia.common.models.cost

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Cost(
    @SerialName("code")
    val type: String,
    @SerialName("value")
    val price: Price? = null,
)
