package com.syletia.services.impl.seekerbooking.data.models

import kotlinx.serialization.Serializable

/**
 * Answer to a booking request: the id of the booking it created.
 */
@Serializable
data class ServicesBookingResponse(
    val id: String = "",
)
