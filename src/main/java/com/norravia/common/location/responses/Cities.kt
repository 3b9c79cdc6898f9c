/*
 * Decodes a response whose list of CityItem entries sits under the JSON key "data".
 */
package com.norravia.common.location.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Cities(
    @SerialName("data") val items: List<CityItem>
)
