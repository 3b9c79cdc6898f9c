package com.norravia.services.sfc.impl.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "preferences" section of an offer; a missing calendar section decodes as null.
 */
@Serializable
internal data class AdPreferencesResponse(
    @SerialName("bookingCalendar")
    val bookingCalendarResponse: BookingCalendarResponse? = null,
)

@Serializable
internal data class BookingCalendarResponse(
    @SerialName("enabled")
    val enabled: Boolean? = null,
)
