package com.norravia.services.common.impl.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bookings of an offer, newest first.
 */
@Serializable
data class ServicesBookingsStatusResponse(
    @SerialName("bookings")
    val serviceBookingsStatusResponse: List<ServicesBookingStatusResponse> = emptyList(),
)
