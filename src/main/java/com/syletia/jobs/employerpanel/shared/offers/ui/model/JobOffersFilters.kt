package com.syletia.jobs.employerpanel.shared.offers.ui.model

import com.norravia.ui.R
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort

enum class JobOfferFilterStatus(val textRes: Int) {
    ALL(R.string.ep_offer_filter_status_all),
    ACTIVE(R.string.ep_offer_filter_status_active),
    INACTIVE(R.string.ep_offer_filter_status_inactive);

    companion object
}

/** The statuses the filters offer, in menu order. */
fun JobOfferFilterStatus.Companion.list(): List<JobOfferFilterStatus> = JobOfferFilterStatus.entries

/** The status of that name; all offers for a name not known. */
fun JobOfferFilterStatus.Companion.parse(name: String): JobOfferFilterStatus =
    JobOfferFilterStatus.entries.firstOrNull { it.name == name } ?: JobOfferFilterStatus.ALL

data class JobOffersFilters(
    val phrase: String = "",
    val sort: JobOfferSort = JobOfferSort.NEWEST,
    val status: JobOfferFilterStatus = JobOfferFilterStatus.ALL,
) {
    companion object {
        val DEFAULT = JobOffersFilters()
    }
}
