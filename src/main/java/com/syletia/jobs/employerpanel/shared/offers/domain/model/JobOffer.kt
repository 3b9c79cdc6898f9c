package com.syletia.jobs.employerpanel.shared.offers.domain.model

import android.os.Parcelable
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * One job offer of the employer, as the employer panel lists it.
 */
@Parcelize
data class JobOffer(
    val id: String,
    val title: String,
    val postedAt: String = "",
    val locationCity: String? = null,
    val locationDistrict: String? = null,
    val status: JobOfferStatus = JobOfferStatus.ACTIVE,
    val isPriority: Boolean = false,
    val trackingParams: JobOfferTrackingParams = JobOfferTrackingParams(),
) : Parcelable {
    /** The ad's number: the part of a global id ("JobAd:123") after its type name. */
    fun globalId(): String = id.substringAfterLast(':')
}

enum class JobOfferStatus {
    ACTIVE,
    INACTIVE,
}

enum class JobOfferSort(val textRes: Int) {
    NEWEST(R.string.ep_filters_sort_newest),
    OLDEST(R.string.ep_filters_sort_oldest);

    companion object
}

/** The sorts the filters offer, in menu order. */
fun JobOfferSort.Companion.list(): List<JobOfferSort> = JobOfferSort.entries

/** The sort of that name; the default one for a name not known. */
fun JobOfferSort.Companion.parse(name: String): JobOfferSort =
    JobOfferSort.entries.firstOrNull { it.name == name } ?: JobOfferSort.NEWEST

/**
 * Search context of the offer, sent with the tracking events of its applications.
 */
@Parcelize
data class JobOfferTrackingParams(
    val searchLocationLatitude: Int? = null,
    val searchLocationLongitude: Int? = null,
    val searchKeywords: String? = null,
    val searchResultsPaidPosition: Int? = null,
    val searchRequestId: String? = null,
    val searchResultsOrganicPosition: Int? = null,
    val url: String? = null,
    val searchLocationText: String? = null,
) : Parcelable

/**
 * What the offers query asks for: a search phrase, an order, and active or inactive offers only
 * (null: both).
 */
data class JobOffersParams(
    val phrase: String?,
    val sort: JobOfferSort,
    val status: JobOfferStatus?,
)
