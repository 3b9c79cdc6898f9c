package com.syletia.jobs.employerpanel.shared.offers.ui.model

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort

enum class JobOfferFilterStatus {
    ALL,
    ACTIVE,
    INACTIVE,
}

data class JobOffersFilters(
    val phrase: String = "",
    val sort: JobOfferSort = JobOfferSort.NEWEST,
    val status: JobOfferFilterStatus = JobOfferFilterStatus.ALL,
) {
    companion object {
        val DEFAULT = JobOffersFilters()
    }
}
