package com.syletia.jobs.employerpanel.applications.ui.view

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus

/**
 * Sample offers for the offer header's previews: an active one and an inactive one.
 */
internal object JobOfferMother {
    val jobOffer = JobOffer(
        id = "1",
        title = "Warehouse worker",
        postedAt = "01.05.2024",
        locationCity = "Warszawa",
        locationDistrict = "Mokotów",
        status = JobOfferStatus.ACTIVE,
        isPriority = false,
    )
    val jobOfferInactive = jobOffer.copy(status = JobOfferStatus.INACTIVE)
}
