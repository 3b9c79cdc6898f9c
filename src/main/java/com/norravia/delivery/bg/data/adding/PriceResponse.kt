/*
 * Maps a JSON price object onto Kotlin properties, renaming its snake_case percentage keys; every
 * field is nullable and falls back to null when its key is missing.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PriceResponse(
    val value: String? = null,
    @SerialName("cd_percent")
    val cdPercent: Double? = null,
    @SerialName("oc_percent")
    val ocPercent: Double? = null,
    val discount: Double? = null,
    @SerialName("cd_percent_without_discount")
    val cdPercentWithoutDiscount: Double? = null,
)
