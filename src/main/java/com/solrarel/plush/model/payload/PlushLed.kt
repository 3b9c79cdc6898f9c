/*
 * Serializable LED setting. The JSON keys on and off map to onMillis and offMillis, both
 * defaulting to zero, and color is optional.
 */
package com.solrarel.plush.model.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlushLed(
    @SerialName("on")
    val onMillis: Int = 0,
    @SerialName("off")
    val offMillis: Int = 0,
    val color: String? = null,
)
