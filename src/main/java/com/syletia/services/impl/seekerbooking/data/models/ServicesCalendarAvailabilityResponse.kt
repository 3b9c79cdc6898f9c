package com.syletia.services.impl.seekerbooking.data.models

import kotlinx.serialization.Serializable

/**
 * The calendar of an offer: its fully booked days, check-ins and check-outs.
 */
@Serializable
data class ServicesCalendarAvailabilityResponse(
    val availability: CalendarAvailability,
)
