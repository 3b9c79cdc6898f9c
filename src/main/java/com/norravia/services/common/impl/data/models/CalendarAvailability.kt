/*
 * Deserializable model with three required string lists, read from the fullyBooked, checkIns and
 * checkOuts keys, none with a default.
 */
package com.norravia.services.common.impl.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalendarAvailability(
    @SerialName("fullyBooked")
    val fullyBooked: List<String>,
    @SerialName("checkIns")
    val checkIns: List<String>,
    @SerialName("checkOuts")
    val checkOuts: List<String>
)
