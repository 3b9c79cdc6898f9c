package com.syletia.jobs.employerpanel.shared.extensions

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferTrackingParams

/**
 * Event parameters of the employer panel's tracking. Each comes as a plain function and as an
 * extension on its value; both give the same map.
 */
fun createEmployerParams(segment: String?): Map<String, Any?> = mapOf("employer_segment" to segment)

@JvmName("toEmployerParams")
fun String?.createEmployerParams(): Map<String, Any?> = createEmployerParams(this)

fun createSearchConfirm(phrase: String): Map<String, Any?> = mapOf("keyword" to phrase)

@JvmName("toSearchConfirm")
fun String.createSearchConfirm(): Map<String, Any?> = createSearchConfirm(this)

fun createJobSeekerParams(candidateId: Int?): Map<String, Any?> = mapOf("job_seeker_id" to candidateId)

@JvmName("toJobSeekerParams")
fun Int?.createJobSeekerParams(): Map<String, Any?> = createJobSeekerParams(this)

/**
 * The search context the offer was found in; none before the offer is known.
 */
fun createJobAdParams(params: JobOfferTrackingParams?): Map<String, Any?> = if (params == null) emptyMap() else mapOf(
    "search_location_lat" to params.searchLocationLatitude,
    "search_location_lon" to params.searchLocationLongitude,
    "search_keywords" to params.searchKeywords,
    "search_results_paid_position" to params.searchResultsPaidPosition,
    "search_request_id" to params.searchRequestId,
    "search_results_organic_position" to params.searchResultsOrganicPosition,
    "url" to params.url,
    "search_location_text" to params.searchLocationText,
)

@JvmName("toJobAdParams")
fun JobOfferTrackingParams?.createJobAdParams(): Map<String, Any?> = createJobAdParams(this)
