package com.syletia.jobs.employerpanel.shared.offers.domain.model

/**
 * One job offer of the employer, as the employer panel lists it.
 */
data class JobOffer(
    val id: String,
    val title: String,
    val postedAt: String,
    val locationCity: String?,
    val locationDistrict: String?,
    val status: JobOfferStatus,
    val isPriority: Boolean,
    val trackingParams: JobOfferTrackingParams,
)

enum class JobOfferStatus {
    ACTIVE,
    INACTIVE,
}

enum class JobOfferSort {
    NEWEST,
    OLDEST,
}

/**
 * Search context of the offer, sent with the tracking events of its applications.
 */
data class JobOfferTrackingParams(
    val searchLocationLatitude: Int? = null,
    val searchLocationLongitude: Int? = null,
    val searchKeywords: String? = null,
    val searchResultsPaidPosition: Int? = null,
    val searchRequestId: String? = null,
    val searchResultsOrganicPosition: Int? = null,
    val url: String? = null,
    val searchLocationText: String? = null,
)

/**
 * What the offers query asks for: a search phrase, an order, and active or inactive offers only
 * (null: both).
 */
data class JobOffersParams(
    val phrase: String?,
    val sort: JobOfferSort,
    val status: JobOfferStatus?,
)
