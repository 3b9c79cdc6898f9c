package com.norravia.services.common.impl.data.models

import kotlinx.serialization.Serializable

/**
 * Answer to a booking request: the id of the booking request it created.
 */
@Serializable
data class ServicesBookingResponse(
    val id: String = "",
)
