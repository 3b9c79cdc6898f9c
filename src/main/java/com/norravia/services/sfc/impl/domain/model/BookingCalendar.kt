/*
 * Carries the booking calendar's on/off flag, read from the JSON key "enabled", which decoding
 * requires.
 */
package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BookingCalendar(
    @SerialName("enabled")
    val enabled: Boolean
)
