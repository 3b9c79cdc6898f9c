/*
 * Holds booking calendar settings; decoding fails unless bookingCalendar is present.
 */
package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AdPreferences(
    val bookingCalendar: BookingCalendar
)
