package com.norravia.services.common.impl.data.models

import kotlinx.serialization.Serializable

/**
 * Answer to a booking request; the app only checks that the call succeeded, so no field is read.
 */
@Serializable
class ServicesBookingResponse
