package com.norravia.services.chat.impl.domain.mapper

import com.norravia.services.chat.impl.domain.model.AdBookingStatus
import com.norravia.services.chat.impl.ui.ServicesBookingStatus
import com.norravia.services.common.impl.data.models.ServicesBookingStatusResponse
import javax.inject.Inject

class AdBookingStatusMapper @Inject constructor() {

    /**
     * Item rentals carry from/to, short-term rentals checkIn/checkOut. A status other than a pending
     * request or a confirmation shows as rejected.
     */
    fun getServicesAdBookingStatus(response: ServicesBookingStatusResponse) = AdBookingStatus(
        id = response.id,
        adId = response.adId,
        servicesBookingStatus = when (response.status.uppercase()) {
            ServicesBookingStatus.REQUESTED.name -> ServicesBookingStatus.REQUESTED
            ServicesBookingStatus.CONFIRMED.name -> ServicesBookingStatus.CONFIRMED
            else -> ServicesBookingStatus.REJECTED
        },
        from = response.from ?: response.checkIn.orEmpty(),
        to = response.to ?: response.checkOut.orEmpty(),
    )
}
