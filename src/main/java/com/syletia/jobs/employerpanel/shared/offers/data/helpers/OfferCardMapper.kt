/*
 * Maps one OfferCard fragment to a JobOffer. The creation date is formatted through DateUtils, and
 * only the offer's url is kept for tracking, so the search fields of its JobOfferTrackingParams
 * stay null.
 */
package com.syletia.jobs.employerpanel.shared.offers.data.helpers

import com.syletia.jobs.employerpanel.shared.apollo.fragment.OfferCard
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferTrackingParams
import com.syletia.jobs.shared.utils.DateUtils

/**
 * Turns an offer card into the domain model; only an offer whose status reads "active" is active.
 */
class OfferCardMapper(
    private val dateUtils: DateUtils,
) {
    /**
     * The status check ignores case, so "ACTIVE" or "Active" also counts as active. Any other
     * text, such as "closed", makes the offer inactive.
     */
    fun mapJobOffer(offer: OfferCard) = JobOffer(
        id = offer.id,
        title = offer.title,
        postedAt = dateUtils.formatDate(offer.createdAt),
        locationCity = offer.location?.cityName,
        locationDistrict = offer.location?.districtName,
        status = if (offer.status.equals(ACTIVE, ignoreCase = true)) JobOfferStatus.ACTIVE else JobOfferStatus.INACTIVE,
        isPriority = offer.isPriority,
        trackingParams = JobOfferTrackingParams(url = offer.url),
    )

    private companion object {
        const val ACTIVE = "active"
    }
}
