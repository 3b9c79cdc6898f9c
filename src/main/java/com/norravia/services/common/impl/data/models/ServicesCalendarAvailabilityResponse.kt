package com.norravia.services.common.impl.data.models

import kotlinx.serialization.Serializable

/**
 * The calendar of an offer: availability for item rentals, spAvailability for short-term rentals.
 */
@Serializable
data class ServicesCalendarAvailabilityResponse(
    val availability: CalendarAvailability,
    val spAvailability: CalendarAvailability,
)
